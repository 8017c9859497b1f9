/*
 * Value holder made once per found link: the three strings are kept exactly as given, with no null
 * checks or trimming, and returned by plain getters.
 */
package com.galvolix.mp3download.Utils;

/**
 * One row of the download sheet: the label shown, the link downloaded and its type.
 */
public class DownItem {

    private final String label;
    private final String link;
    private final String type;

    public DownItem(String label, String link, String type) {
        this.label = label;
        this.link = link;
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public String getLink() {
        return link;
    }

    public String getType() {
        return type;
    }
}

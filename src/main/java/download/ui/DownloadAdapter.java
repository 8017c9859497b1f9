/*
 * Shows a list of DownItem entries, one row per item, with each row's label and its content type
 * cut at the first semicolon. Each bound row gets a DownloadClickListener that holds this adapter
 * and the row position. That listener reads items and listener back from the adapter, so listener
 * must be a DownloadSheet.
 */
package download.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvolix.mp3download.R;
import com.galvolix.mp3download.Utils.DownItem;

import java.util.ArrayList;

public class DownloadAdapter extends RecyclerView.Adapter
{

    public interface SheetCallback {}

    public ArrayList<DownItem> items;
    public Context context;
    public SheetCallback listener;

    public class ItemHolder extends RecyclerView.ViewHolder
    {
        public TextView label, type;
        public LinearLayout container;

        public ItemHolder(@NonNull View itemView)
        {
            super(itemView);
            label = itemView.findViewById(R.id.tvn);
            type = itemView.findViewById(R.id.tvc);
            container = itemView.findViewById(R.id.ll);
        }
    }

    public DownloadAdapter(ArrayList<DownItem> items, Context context, SheetCallback listener)
    {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.vid_down_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because onCreateViewHolder only ever returns an ItemHolder.
        ItemHolder itemHolder = (ItemHolder) holder;

        String content_type = items.get(position).getType();
        // Drops parameters after the first semicolon, so "audio/mpeg; charset=utf-8" becomes
        // "audio/mpeg".
        if(content_type.contains(";"))
        {
            content_type = content_type.split(";")[0];
        }

        itemHolder.label.setText(items.get(position).getLabel());
        itemHolder.type.setText(content_type);
        // The position is fixed at bind time, and the listener reads items at that index when the
        // row is clicked.
        itemHolder.container.setOnClickListener(new DownloadClickListener(DownloadAdapter.this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

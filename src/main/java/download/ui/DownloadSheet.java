/*
 * A bottom sheet that loads the image at the path stored under the "imagepath" preference into its
 * ImageView and lists the given DownItem entries in a vertical RecyclerView. The image request is
 * built for Drawable.class with the placeholder and logo drawables set. It can get a
 * transformation chosen by the view's scale type, and it starts against a view target picked by
 * resource class.
 */
package download.ui;

import a1.g_2;
import a1.g_2$a;
import a1.h_2;

import a2.j_2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvolix.mp3download.R;
import com.galvolix.mp3download.Utils.DownItem;
import com.galvolix.mp3download.Utils.PreferenceManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import n1.i_2;
import n1.l_2;
import n1.q_2;

import x1.f_2;

public class DownloadSheet extends BottomSheetDialogFragment implements DownloadAdapter.SheetCallback
{
    public ArrayList<DownItem> items;

    public DownloadSheet(ArrayList<DownItem> items)
    {
        this.items = items;
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.bottom_sheet_layout, container, false);
        ImageView imageView = view.findViewById(R.id.iv);

        FragmentActivity activity = getActivity();
        // Loading needs an attached activity. Before attachment or after destruction getActivity()
        // returns null, and view creation fails here.
        if (activity == null) {
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        }
        h_2 manager = a1.b_2.b(activity).f.d(activity);

        // The path comes from shared preferences and falls back to an empty string when unset.
        String imagePath=PreferenceManager.sharedPreferences.getString("imagepath", "");

        g_2 request = new g_2(manager.a_4, manager, Drawable.class, manager.b);
        request.F = imagePath;
        request.I = true;
        g_2 styled = request.a(new w1.e_2().i(R.drawable.placeholder)
                .e(R.drawable.logo));
        j_2.a();
        // findViewById returns null when the layout lacks R.id.iv, which stops the load with this
        // exception before any target is made.
        if (imageView == null) {
            throw new NullPointerException("Argument must not be null");
        }

        // Pick a default transformation that fits the view's scale type
        w1.a options;
        // A scale-type transformation is used only when the w1.a.f check on styled.a_4 with 2048
        // is false, styled.n is true and the view has a scale type. Otherwise styled is used
        // unchanged.
        if (!w1.a.f(styled.a_4, 2048) && styled.n && imageView.getScaleType() != null) {
            // Cases come from the g_2$a table indexed by the scale type's ordinal. Cases 2 to 6
            // also set y on the result, and unmatched ordinals keep styled.
            switch (g_2$a.$SwitchMap$android$widget$ImageView$ScaleType[imageView.getScaleType().ordinal()]) {
                case 1:
                    options = styled.b_4().g(l_2.c, new i_2());
                    break;
                case 2:
                    options = styled.b_4().g(l_2.b, new n1.j_2());
                    options.y = true;
                    break;
                case 3:
                case 4:
                case 5:
                    options = styled.b_4().g(l_2.a, new q_2());
                    options.y = true;
                    break;
                case 6:
                    options = styled.b_4().g(l_2.b, new n1.j_2());
                    options.y = true;
                    break;
                default:
                    options = styled;
                    break;
            }
        } else {
            options = styled;
        }

        Class resourceClass = styled.C;
        f_2 target;
        // A Bitmap resource class gets an x1.b_2 target, any Drawable subtype gets an x1.e_2
        // target, and any other class is rejected.
        if (Bitmap.class.equals(resourceClass)) {
            target = new x1.b_2(imageView);
        } else {
            if (!Drawable.class.isAssignableFrom(resourceClass)) {
                throw new IllegalArgumentException("Unhandled class: " + resourceClass + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new x1.e_2(imageView);
        }
        styled.t(target, null, options, a2.e_2.a);

        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The adapter receives this sheet's own items list, not a copy, so the positions bound in
        // rows index the list the sheet was built with.
        DownloadAdapter adapter = new DownloadAdapter(items, getActivity(), this);
        rv.setAdapter(adapter);
        return view;
    }
}

/*
 * One View.OnClickListener shared by many screens. kind picks the branch, and target is cast to
 * the type that branch needs, so a listener made with the wrong target type throws when clicked.
 * Kinds not listed fall to default and do nothing.
 */
package listener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garreza.cute.cam.Utils.AppLanguage;
import com.garreza.cute.cam.R;
import com.garreza.cute.cam.activity.IntroActivity;
import com.garreza.cute.cam.activity.LanguageActivity;
import com.garreza.cute.cam.model.FaceData;

import app.adapter.CheckViewHolder;
import app.adapter.ColorViewHolder;
import app.adapter.FaceAdapter;
import app.adapter.IconViewHolder;
import app.adapter.IndexSelectionListener;

import kotlin.jvm.internal.Ref;

/**
 * Click handlers told apart by kind. 11: the home exit dialog's "not now" closes the dialog held
 * in the shared reference. 12: the language screen's continue button keeps the chosen language
 * ("beautypluse"/"language") and goes on to the intro pages, or back to settings. 16 and 17: the
 * next button of the first and second intro page moves the pager one page on. 13: the back
 * button of My Work closes it. 4: a brush colour swatch is chosen. 14 and 15: a makeup colour or
 * icon is chosen; only that item is marked selected.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * Its type depends on kind: a Ref.ObjectRef holding a Dialog, a LanguageActivity, a Fragment,
     * an Activity or a list view holder.
     */
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // The dialog is read from the reference at click time, so it may be assigned after
            // this listener is made.
            case 11:
                ((Dialog) ((Ref.ObjectRef) target).element).dismiss();
                break;
            case 12:
                LanguageActivity activity = (LanguageActivity) target;
                // With no row tapped, the language already in use stays.
                if (!activity.getLanguageCode().isEmpty()) {
                    AppLanguage.code = activity.getLanguageCode();
                }
                // Saved even when unchanged, so after this click the stored code always matches
                // AppLanguage.code.
                activity.getSharedPreferences("beautypluse", Context.MODE_PRIVATE).edit().putString("language", AppLanguage.code).apply();
                // When opened from settings the screen just closes; any other type, null included,
                // goes on to the intro with from=language.
                if (!"setting".equals(activity.getType())) {
                    Intent intent = new Intent(activity, IntroActivity.class);
                    intent.putExtra("from", "language");
                    activity.startActivity(intent);
                }
                activity.finish();
                break;
            case 16:
            case 17:
                // The pager is found by R.id.viewPager in the fragment's host activity;
                // requireActivity throws if the fragment is detached.
                ViewPager2 pager = ((Fragment) target).requireActivity().findViewById(R.id.viewPager);
                // On the last page the pager stays put, because ViewPager2 clamps the index.
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                break;
            case 13:
                ((Activity) target).finish();
                break;
            case 4: {
                ColorViewHolder holder = (ColorViewHolder) target;
                // NO_POSITION means the holder was removed or is being rebound, so the click is
                // dropped.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    break;
                }
                holder.adapter.setSelectedPosition(position);
                // instanceof also rules out null, so an adapter with no listener only moves the
                // selection.
                if (holder.adapter.listener instanceof IndexSelectionListener) {
                    ((IndexSelectionListener) holder.adapter.listener).onIndexSelected(position);
                }
                break;
            }
            case 14:
            case 15: {
                FaceAdapter adapter = kind == 14 ? ((CheckViewHolder) target).adapter : ((IconViewHolder) target).adapter;
                int position = ((RecyclerView.ViewHolder) target).getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    break;
                }
                // Every row is rebuilt as a new FaceData, with selected true only at position. For
                // example, tapping row 2 of 4 gives false, false, true, false.
                for (int i = 0; i < adapter.items.size(); i++) {
                    FaceData item = (FaceData) adapter.items.get(i);
                    adapter.items.set(i, new FaceData(item.getItemName(), i == position, item.getIcon()));
                }
                adapter.notifyDataSetChanged();
                if (adapter.listener != null) {
                    // The listener receives the rebuilt item, so it reports itself as selected.
                    adapter.listener.onFaceSelected((FaceData) adapter.items.get(position));
                }
                break;
            }
            default:
                break;
        }
    }
}

/*
 * Onboarding page whose next button gets a click handler and a background chosen from the stored
 * firstonboarding flag. The flag reads as true when it was never written. The onboarding finish
 * paths in OnboardingClickListener, OnboardingFinishAction and OnboardingSkipAction set it to
 * false.
 */
package app.editor;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garreza.cute.cam.R;

import listener.ClickListener;

public final class OnboardingPageFragment extends Fragment {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_page2, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.next).setOnClickListener(new ClickListener(this, 17));
        // onViewCreated runs while the fragment is attached, so requireActivity returns the host
        // here instead of throwing.
        Context context = requireActivity();
        // The first onboarding run shows the button with a different background.
        if (context.getSharedPreferences("beautypluse", Context.MODE_PRIVATE).getBoolean("firstonboarding", true)) {
            view.findViewById(R.id.next).setBackgroundResource(R.drawable.ads_bg_lib_newcolor);
            return;
        }
        // Reached once onboarding has finished, because the finish paths store false.
        view.findViewById(R.id.next).setBackgroundResource(R.drawable.ads_bg_lib);
    }
}

/*
 * Dialog fragment offering to watch for the answer. Watch closes it and calls onWatchConfirmed on
 * the host activity; Cancel just closes it.
 */
package com.norvirel.river_crossing_puzzle;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class WatchAnswerDialog extends DialogFragment {

    Button cancelButton;
    Button watchButton;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View dialog = inflater.inflate(R.layout.answer_dialog, null, false);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);
        // requestFeature has to run before the dialog's content is set, so it is called here in
        // onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        watchButton = (Button) dialog.findViewById(R.id.watch);
        cancelButton = (Button) dialog.findViewById(R.id.cancel);

        watchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // dismiss runs first, then the host activity is cast to WatchConfirmListener. A
                // host that does not implement it throws ClassCastException.
                dismiss();
                ((WatchConfirmListener) getActivity()).onWatchConfirmed();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return dialog;
    }

}

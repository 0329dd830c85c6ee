/*
 * Lets the user pick a sleep time of 1 to 120 minutes from a spinner. onCreateView builds a list
 * of labels and a list of minute values, sets the spinner to the position read under
 * SLEEP_TIMER_POSITION with a default of 0, and wires the start button to SleepTimerClickListener.
 * That listener reads spinner and listener through these package-visible fields, so setListener
 * must be called before the button is clicked.
 */
package com.alrozo.musicplayer.mp3player.freemusic.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.alrozo.musicplayer.mp3player.freemusic.R;

import java.util.ArrayList;
import java.util.List;

public class SleepTimerDialog extends DialogFragment {
    Spinner spinner;
    TimerCallback listener;

    public void setListener(TimerCallback listener) {
        this.listener = listener;
    }
    private TextView startButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_set_timer, container, false);

        spinner = rootView.findViewById(R.id.spn_time_sleep);
        startButton = rootView.findViewById(R.id.txv_sleep_timer_popup_start);
        List<String> timeChoices = new ArrayList<>();
        final List<Integer> sleepMinutes = new ArrayList<>();
        // Both lists are filled in the same order, so spinner position i maps to sleepMinutes entry
        // i, which is i + 1 minutes; position 29 gives 30.
        for (int i = 1; i <= 120; i++) {
            timeChoices.add(i + " mins");
            sleepMinutes.add(i);
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, timeChoices);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(dataAdapter);
        // This selection is replaced right away by the value read next; that value must lie
        // between 0 and 119 to match an entry.
        spinner.setSelection(0);
        int selection = b.a.a.a.a(getActivity()).a("SLEEP_TIMER_POSITION", 0);
        spinner.setSelection(selection);
        startButton.setOnClickListener(new SleepTimerClickListener( this,  sleepMinutes));
        // getDialog() returns a dialog only when the fragment is shown as one; if it is embedded
        // as a plain fragment, this call fails.
        getDialog().setTitle("Time To Sleep");
        return rootView;
    }
}

/*
 * Shows the equalizer screen: a horizontal list of presets, a draggable five-point curve, bass and
 * virtualizer knobs, an on/off switch and a music-volume slider, all driving the playing service's
 * audio effects. onCreateView runs bindViews before setupEqualizer, which builds the chart and
 * reads the device's presets through a short-lived Equalizer; setEqualizerActive then paints the
 * enabled or disabled state. The helper classes in this package use its package-private fields.
 * The list listener and chart callbacks move the chart points, write band levels into entry 0 (the
 * custom preset) and pass presets to the service. The volume observer and slider keep the stream
 * volume and the slider in step.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.activity.MainActivity;
import com.alrozo.musicplayer.mp3player.freemusic.adapters.EqualizerAdapter;
import com.alrozo.musicplayer.mp3player.freemusic.animation.AnimationLoader;
import com.alrozo.musicplayer.mp3player.freemusic.customViews.Croller;
import com.alrozo.musicplayer.mp3player.freemusic.models.EqualizerSelect;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;
import com.alrozo.musicplayer.mp3player.freemusic.util.AppPreferences;
import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * Acts as its own click, switch and chart-point listener, so the back button, the on/off switch
 * and the chart's drag, tap, release and touch callbacks all land in this class.
 */
@SuppressLint("ValidFragment")
public class EqualizerFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, lecho.lib.hellocharts.view.PointDragListener {

    private View rootView;

    /**
     * Set from getActivity() in onCreate; setupEqualizer uses it for the list's layout manager,
     * while most other calls go through getContext().
     */
    private Context context;

    private RelativeLayout mainView;
    private ImageView backButton;
    private ImageView backgroundView1;
    private ImageView backgroundView2;

    private AnimationSet fadeInAnimation;
    private AnimationSet fadeOutAnimation;

    /* VIEW EQUALIZER */
    private EqualizerAdapter adapter;
    private RecyclerView equalizerList;
    /**
     * Package-private so ChartLayoutListener and EqualizerItemListener can size it and animate its
     * points.
     */
    LineChartView chartView;
    private SwitchCompat activeSwitch;
    private TextView activeText;
    private Croller bassCroller;
    private Croller virtualizerCroller;
    /**
     * Shared with VolumeObserver and VolumeSeekListener, which read and write the music stream
     * through this slider and the audio manager below.
     */
    SeekBar volumeSeekBar;
    AudioManager mAudioManager;
    /**
     * Registered in setupEqualizer and unregistered when the view or the fragment is destroyed.
     */
    private VolumeObserver volumeObserver;
    /* VIEW EQUALIZER */

    private String[] bandLabels = {"60Hz", "230Hz", "910Hz", "3.6kHz", "14kHz"};
    private int selectedPosition = 1;

    /* VARIABLE EQUALIZER*/
    ArrayList<EqualizerSelect> equalizerSelects;
    /**
     * Chart height in pixels, written by ChartLayoutListener after layout and 0 until then;
     * onPointDragged divides by it to turn a drag distance into band-level units.
     */
    float chartHeight;
    /**
     * Holds one line of five points, where the point index is the band index and its y value is
     * the band level.
     */
    LineChartData chartData;
    /**
     * Set through setCloseListener; BackRunnable calls onDismiss on it after the back button is
     * pressed, if it is set.
     */
    EqualizerCloseListener closeListener;

    /* VARIABLE EQUALIZER*/

    public EqualizerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored here because onCreate runs before onCreateView, which reaches setupEqualizer
        // where this context is used.
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_equalizer, container, false);

        // Order matters: setupEqualizer needs the views from bindViews, and setEqualizerActive
        // needs the chartData and equalizerSelects that setupEqualizer creates.
        loadAnimations();
        bindViews();
        setupEqualizer();
        setEqualizerActive(AppPreferences.isEqualizerEnabled(getContext()));

        // Uses the main activity's background bitmap, when one exists, as this screen's backdrop.
        if (MainActivity.getInstance() != null && MainActivity.getInstance().getBackgroundBitmap() != null)
            backgroundView2.setImageBitmap(MainActivity.getInstance().getBackgroundBitmap());

        return rootView;
    }

    private void bindViews() {
        mainView = rootView.findViewById(R.id.rll_frm_equalizer__main_view);
        backButton = rootView.findViewById(R.id.img_frm_equalizer__img_back);
        backgroundView1 = rootView.findViewById(R.id.img_frm_equalizer__background_view1);
        backgroundView2 = rootView.findViewById(R.id.img_frm_equalizer__background_view2);

        // Only the back button is wired here; the other controls get their listeners in
        // setupEqualizer.
        backButton.setOnClickListener(this);

        //EQUALIZER
        equalizerList = rootView.findViewById(R.id.rcv_frm_equalizer__list_equalizer);
        activeSwitch = rootView.findViewById(R.id.sw_frm_equalizer__sw_active);
        activeText = rootView.findViewById(R.id.tv_frm_equalizer__active_on_off);
        chartView = rootView.findViewById(R.id.chart_frm_equalizer__chart_equalizer);
        bassCroller = rootView.findViewById(R.id.croller_frm_equalizer__bass);
        virtualizerCroller = rootView.findViewById(R.id.croller_frm_equalizer__chess);
        volumeSeekBar = rootView.findViewById(R.id.seek_frm_equalizer__volume);

    }

    private void loadAnimations() {
        fadeInAnimation = (AnimationSet) AnimationLoader.loadAnimation(getActivity(), R.anim.anim_alpha_in);
        fadeOutAnimation = (AnimationSet) AnimationLoader.loadAnimation(getActivity(), R.anim.anim_alpha_out);
    }

    @Override
    public void onClick(View v) {
        // ClickThrottle can reject rapid repeated taps, and a rejected click is dropped.
        if (!ClickThrottle.isClickAllowed()) return;
        switch (v.getId()) {
            case R.id.img_frm_equalizer__img_back:
                // Dismissal runs 100 ms later through BackRunnable instead of inside the click.
                new Handler().postDelayed(new BackRunnable(this), 100L);
                break;
        }
    }

    /*EQUALIZER*/

    final void applyPreset(EqualizerSelect equalizerModel, int position) {
        // List position 0 is the custom entry and position n is device preset n-1, so the service
        // receives position - 1. For example, position 3 maps to device preset 2, and the custom
        // entry maps to -1.
        if (equalizerModel == null) {
            return;
        }

        // Does nothing when the music service is not running.
        if (Service_Music.getInstance() != null) {
            Service_Music.getInstance().applyEqualizerPreset(equalizerModel, position - 1);
        }
    }

    private void setupEqualizer() {
        boolean isEqualizerEnabled = AppPreferences.isEqualizerEnabled(getContext());

        // The saved state is set before the listener is attached, so restoring it does not call
        // onCheckedChanged.
        activeSwitch.setChecked(isEqualizerEnabled);
        activeSwitch.setOnCheckedChangeListener(this);

        equalizerList.setHasFixedSize(true);
        // One row, scrolling horizontally.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false);
        equalizerList.setLayoutManager(layoutManager);
        equalizerSelects = new ArrayList<>();
        // setupChart must run before the service sync below, which moves the chart's points.
        setupChart();

        // Temporary equalizer, only used to read the device presets
        Equalizer presetEqualizer = new Equalizer(100, 0);
        // Enabled so usePreset can load each preset's levels; this equalizer is disabled and
        // released at the end of the method.
        if (presetEqualizer != null) {
            presetEqualizer.setEnabled(true);
            // Names are read first so each list entry can be labelled with the device's own preset
            // name.
            short presetCount = presetEqualizer.getNumberOfPresets();
            String[] presetNames = new String[presetCount];
            for (int i = 0; i < presetCount; i++) {
                presetNames[i] = presetEqualizer.getPresetName((short) i);
            }
            // Icons are matched to presets by index only: preset i gets the i-th icon when i is
            // below 10, and later presets get no icon set here.
            ArrayList<Integer> imgEqualizers = new ArrayList<>();
            imgEqualizers.add(R.drawable.equalizer_item_normal);
            imgEqualizers.add(R.drawable.equalizer_item_classical);
            imgEqualizers.add(R.drawable.equalizer_item_dance);
            imgEqualizers.add(R.drawable.equalizer_item_flat);
            imgEqualizers.add(R.drawable.equalizer_item_folk);
            imgEqualizers.add(R.drawable.equalizer_item_heavy_metal);
            imgEqualizers.add(R.drawable.equalizer_item_hip_hop);
            imgEqualizers.add(R.drawable.equalizer_item_jazz);
            imgEqualizers.add(R.drawable.equalizer_item_pop);
            imgEqualizers.add(R.drawable.equalizer_item_rock);
            int[] defaultLevels = {0,0,0,0,0};
            // Entry 0 is always the custom preset, starting at level 0 for all five bands; the
            // chart callbacks edit its values.
            equalizerSelects.add(new EqualizerSelect(R.drawable.equalizer_item_flat, getContext().getResources().getString(R.string.custom)
                    , false, false, defaultLevels));
            for (int i = 0; i < presetCount; i++) {
                EqualizerSelect select = new EqualizerSelect();
                select.setName(presetNames[i]);
                int[] levels = new int[5];
                Log.e("FragmentEqualizer", "AAA: " + presetNames[i]);
                // Loading the preset into the temporary equalizer is what makes its band levels
                // readable.
                presetEqualizer.usePreset((short) i);
                // Only bands 0 to 4 are read, matching the five chart points and labels.
                for (short j = 0; j < 5; j++) {
                    Log.e("FragmentEqualizer", "AAA: " + presetEqualizer.getBandLevel(j));
                    levels[j] = presetEqualizer.getBandLevel(j);
                }

                select.setValue(levels);
                if (i < imgEqualizers.size())
                    select.setImg_icon(imgEqualizers.get(i));
                equalizerSelects.add(select);
            }

        }

        // EqualizerItemListener receives the list's selections and moves the chart and the service
        // to the chosen entry.
        adapter = new EqualizerAdapter(getContext(), equalizerSelects, new EqualizerItemListener(this), false, -1);
        adapter.setEqualizerEnabled(isEqualizerEnabled);
        equalizerList.setAdapter(adapter);

        bassCroller.setActivated(false);
        virtualizerCroller.setActivated(false);

        // The slider's range and start value come from the music stream's maximum and current
        // volume.
        mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        volumeSeekBar.setMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeSeekBar.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));

        // Watches every System setting and its descendants, so any settings change, not only a
        // volume change, makes the observer re-read the music volume.
        volumeObserver = new VolumeObserver(this,new Handler());
        getContext().getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver);

        // Syncs the screen to the service only when the service's equalizer exists and is enabled
        // and a bass boost is present; otherwise the list and chart keep their defaults.
        if (Service_Music.getInstance() != null && Service_Music.getInstance().getEqualizer() != null && Service_Music.getInstance().getEqualizer().getEnabled()) {
            if (Service_Music.getInstance().getBassBoost() != null) {
                if (Service_Music.getInstance().getEqualizerModel().getNameEqualizerModel() != null
                        && equalizerSelects != null && equalizerSelects.size() > 0) {
                    for (int i = 0; i < equalizerSelects.size(); i++) {
                        // Entries are matched by name against the service's current model. The
                        // first match is selected, the chart points move to its levels over 250
                        // ms, and the list scrolls to it.
                        if (equalizerSelects.get(i).getName().equals(Service_Music.getInstance().getEqualizerModel().getNameEqualizerModel())) {
                            adapter.setSelectedPosition(i);
                            adapter.notifyItemChanged(i);

                            Line menuLineData = chartData.getLines().get(0);
                            for (int j = 0; j < menuLineData.getValues().size(); j++) {
                                PointValue firstMenuPoint = menuLineData.getValues().get(j);
                                firstMenuPoint.setTarget(firstMenuPoint.getX(), equalizerSelects.get(i).getValue()[j]);
                            }
                            equalizerList.scrollToPosition(i);
                            chartView.startDataAnimation(250);
                            break;
                        }
                    }
                }

                if (Service_Music.getInstance().getBassBoost() != null) {
                    // getRoundedStrength runs from 0 to 1000, so this scales it to 0 to 40; for
                    // example, a strength of 500 gives 500 * 40 / 1000 = 20.
                    bassCroller.setProgress(Service_Music.getInstance().getBassBoost().getRoundedStrength() * 40 / 1000);
                }
                if (Service_Music.getInstance().getVirtualizer() != null) {
                    virtualizerCroller.setProgress(Service_Music.getInstance().getVirtualizer().getRoundedStrength() * 40 / 1000);
                }

            }

        }


        bassCroller.setOnCrollerChangeListener(new BassCrollerListener(this));

        virtualizerCroller.setOnCrollerChangeListener(new VirtualizerCrollerListener(this));


        // The temporary equalizer is only needed to read presets, so it is disabled and released
        // once the list is built.
        presetEqualizer.setEnabled(false);
        presetEqualizer.release();
    }

    private void setupChart() {
        List<AxisValue> axisValues = new ArrayList<>();
        List<PointValue> pointValues = new ArrayList<>();
        // Five points at x = 0..4, all starting at level 0, each labelled with its band frequency.
        for (int i = 0; i < 5; i++) {
            pointValues.add(new PointValue(i, 0));
            axisValues.add(new AxisValue(i).setLabel(bandLabels[i]));
        }

        Line line = new Line(pointValues);
        line.setColor(getResources().getColor(R.color.white)).setCubic(true);

        List<Line> lines = new ArrayList<>();
        lines.add(line);

        chartData = new LineChartData(lines);
        chartData.setAxisXBottom(new Axis(axisValues).setHasLines(true));
        chartData.setValueLabelsTextColor(getResources().getColor(R.color.white));
        chartData.a(false);
        chartData.setAxisYLeft(new Axis().setHasLines(false).setTextColor(0).setHasSeparationLine(false));

        chartView.setLineChartData(chartData);
        // Fixed viewport: x spans 0 to 4 for the five bands and y spans -1200 to 1200, while drags
        // and taps clamp levels to -900..900 inside it.
        chartView.setViewportCalculationEnabled(false);
        final Viewport v = new Viewport(0.0F, 1200.0F, 4.0F, -1200.0F);
        chartView.setMaximumViewport(v);
        chartView.setCurrentViewport(v);
        chartView.setZoomType(ZoomType.HORIZONTAL);
        chartView.setZoomEnabled(false);

        // Height is not known until layout, so ChartLayoutListener records it later and then hooks
        // this fragment up as the chart's drag listener.
        chartView.getViewTreeObserver().addOnGlobalLayoutListener(new ChartLayoutListener(this));
    }

    @Override
    public void onPointReleased(int bandSelect) {
        // Copies every point's level except the released band into the custom entry, then applies
        // the custom entry so the service receives -1. The released band's own value was already
        // written by onPointDragged or onColumnTapped.
        Line menuLineData = chartData.getLines().get(0);
        for (int i = 0; i < menuLineData.getValues().size(); i++) {
            if (i != bandSelect) {
                PointValue firstMenuPoint = menuLineData.getValues().get(i);
                equalizerSelects.get(0).getValue()[i] = (int) firstMenuPoint.getY();
            }
        }

        applyPreset(equalizerSelects.get(0), 0);

    }

    @Override
    public void onPointDragged(int lineIndex, int pointIndex, PointValue centerPoint, float diff) {
        // Only the five band indices are handled.
        if (pointIndex > 4 || pointIndex < 0) return;
        // Stopping the running animation first makes the point's current y value the base for this
        // drag step.
        chartView.cancelDataAnimation();
        Line menuLineData = chartData.getLines().get(0);
        // Vertical drag distance scaled to the band level range, kept within -900..900
        float levelAmp = menuLineData.getValues().get(pointIndex).getY() + diff * 2400.0F / chartHeight;
        levelAmp = levelAmp < -900.0F ? -900.0F : levelAmp > 900.0F ? 900.0F : levelAmp;
        menuLineData.getValues().get(pointIndex).setTarget(menuLineData.getValues().get(pointIndex).getX(), levelAmp);

        chartView.startDataAnimation();
        // Only the chart and the custom entry change here; the service is updated when the point
        // is released.
        equalizerSelects.get(0).getValue()[pointIndex] = (int) levelAmp;
    }

    @Override
    public void onColumnTapped(int lineIndex, int pointIndex, PointValue centerPoint, float diff) {
        if (pointIndex > 4 || pointIndex < 0) return;
        chartView.cancelDataAnimation();
        Line menuLineData = chartData.getLines().get(0);
        // Unlike a drag, the tap's diff is used directly as the new level, clamped to -900..900
        // and applied with a 1 ms animation.
        float levelAmp = diff;
        levelAmp = levelAmp < -900.0F ? -900.0F : levelAmp > 900.0F ? 900.0F : levelAmp;
        menuLineData.getValues().get(pointIndex).setTarget(menuLineData.getValues().get(pointIndex).getX(), levelAmp);
        chartView.startDataAnimation(1L);
        equalizerSelects.get(0).getValue()[pointIndex] = (int) levelAmp;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Turns the service's audio effects on or off and saves the choice, which setupEqualizer
        // and the knob listeners read later, then repaints the controls.
        if (Service_Music.getInstance() != null) {
            Service_Music.getInstance().setAudioEffectsEnabled(isChecked);
        }

        if (getContext() != null) {
            AppPreferences.setEqualizerEnabled(getContext(), isChecked);
        }
        setEqualizerActive(isChecked);

    }


    public void setEqualizerActive(boolean isCheck) {
        Line menuLineData = chartData.getLines().get(0);
        if (isCheck) {
            menuLineData.setColor(getContext().getResources().getColor(R.color.white));
            activeText.setText(getResources().getString(R.string.common_on));
        } else {
            menuLineData.setColor(getContext().getResources().getColor(R.color.white_30));
            activeText.setText(getResources().getString(R.string.common_off));
        }
        // Clears the active flag on every entry, in both states.
        for (EqualizerSelect item : equalizerSelects) {
            item.setActive(false);
        }

        if (adapter != null) {
            adapter.setEqualizerEnabled(isCheck);
            adapter.notifyDataSetChanged();
        }

        // The chart and both knobs accept input only while enabled; the disabled branch also dims
        // their colors.
        chartView.setEnabledQualizer(isCheck);
        chartView.invalidate();

        virtualizerCroller.setCanChange(isCheck);
        bassCroller.setCanChange(isCheck);

        if (!isCheck) {
            bassCroller.setBackCircleColor(getContext().getResources().getColor(R.color.white_30));
            bassCroller.setProgressSecondaryColor(getContext().getResources().getColor(R.color.white_30));
            bassCroller.setIndicatorColor(getContext().getResources().getColor(R.color.blue_5033aaff));
            bassCroller.setProgressPrimaryColor(getContext().getResources().getColor(R.color.blue_5033aaff));
            bassCroller.setLabelColor(getContext().getResources().getColor(R.color.white_30));

            virtualizerCroller.setBackCircleColor(getContext().getResources().getColor(R.color.white_30));
            virtualizerCroller.setProgressSecondaryColor(getContext().getResources().getColor(R.color.white_30));
            virtualizerCroller.setIndicatorColor(getContext().getResources().getColor(R.color.blue_5033aaff));
            virtualizerCroller.setProgressPrimaryColor(getContext().getResources().getColor(R.color.blue_5033aaff));
            virtualizerCroller.setLabelColor(getContext().getResources().getColor(R.color.white_30));
        } else {
            bassCroller.setBackCircleColor(getContext().getResources().getColor(R.color.white_EDEDED));
            bassCroller.setProgressSecondaryColor(getContext().getResources().getColor(R.color.white));
            bassCroller.setIndicatorColor(getContext().getResources().getColor(R.color.blue_33aaff));
            bassCroller.setProgressPrimaryColor(getContext().getResources().getColor(R.color.blue_33aaff));
            bassCroller.setLabelColor(getContext().getResources().getColor(R.color.white));

            virtualizerCroller.setBackCircleColor(getContext().getResources().getColor(R.color.white_EDEDED));
            virtualizerCroller.setProgressSecondaryColor(getContext().getResources().getColor(R.color.white));
            virtualizerCroller.setIndicatorColor(getContext().getResources().getColor(R.color.blue_33aaff));
            virtualizerCroller.setProgressPrimaryColor(getContext().getResources().getColor(R.color.blue_33aaff));
            virtualizerCroller.setLabelColor(getContext().getResources().getColor(R.color.white));
        }
    }


    @Override
    public void onDestroy() {
        // Stops volume updates when the fragment is torn down.
        if (volumeObserver != null) {
            getContext().getApplicationContext().getContentResolver().unregisterContentObserver(volumeObserver);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (volumeObserver != null) {
            getContext().getApplicationContext().getContentResolver().unregisterContentObserver(volumeObserver);
        }
        super.onDestroyView();
    }

    @Override
    public void onPointTouched(int position) {
        // Touching a chart point while the equalizer is on selects entry 0, the one the chart
        // edits, and scrolls the list back to it.
        if (adapter != null && equalizerList != null && adapter.isEqualizerEnabled()) {
            adapter.setSelectedPosition(0);
            adapter.notifyDataSetChanged();
            equalizerList.scrollToPosition(0);
        }
    }

    /**
     * Without this listener the back button dismisses nothing, because BackRunnable skips the call
     * when it is null.
     */
    public void setCloseListener(EqualizerCloseListener eqCloseListener) {
        this.closeListener = eqCloseListener;
    }

}

/*
 * Lists the device's songs and plays or picks from them, in one of two modes fixed at
 * construction. The fragment registers with MusicListeners in onAttach. onCreateView inflates the
 * layout, and onViewCreated then wires the views and starts the song load. The package's helper
 * classes read and write its package-private fields (songList, songAdapter, songs, searchEdit,
 * callback, selectMode, selectedPosition, context). Most of them run as Handler tasks posted after
 * short delays. In select mode a search box filters the list and tapping a row plays songs through
 * Service_Music. Otherwise a done button hands the adapter's selected songs and playlistId to the
 * callback.
 */
package com.alrozo.musicplayer.mp3player.freemusic.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrozo.musicplayer.mp3player.freemusic.R;
import com.alrozo.musicplayer.mp3player.freemusic.activity.MainActivity;
import com.alrozo.musicplayer.mp3player.freemusic.adapters.SongsAdapter2;
import com.alrozo.musicplayer.mp3player.freemusic.animation.AnimationLoader;
import com.alrozo.musicplayer.mp3player.freemusic.listeners.MusicListeners;
import com.alrozo.musicplayer.mp3player.freemusic.interfaces.SongListener;
import com.alrozo.musicplayer.mp3player.freemusic.loader.MediaUtils;
import com.alrozo.musicplayer.mp3player.freemusic.models.SongsMusicStruct;
import com.alrozo.musicplayer.mp3player.freemusic.service.Service_Music;
import com.alrozo.musicplayer.mp3player.freemusic.util.ClickThrottle;
import com.alrozo.musicplayer.mp3player.freemusic.view_and_support.RecycleViewSwipeToLeftClose;
import com.alrozo.musicplayer.mp3player.freemusic.view_and_support.SwipeCloseCallback;

import java.util.ArrayList;

/**
 * Using for browsing all the songs present within the device and picking them.
 */
@SuppressLint("ValidFragment")
public class AllSongsFragment extends Fragment implements TextWatcher, View.OnClickListener, SongListener, SwipeCloseCallback {

    RecycleViewSwipeToLeftClose   songList;
    public SongsAdapter2 songAdapter;
    /**
     * Full loaded list. SongsLoadCallback2 replaces it, filterSongs restores it when the search
     * text is emptied, and TrackSelectListener indexes it by clicked position.
     */
    ArrayList<SongsMusicStruct> songs;
    /**
     * Null until setCallback is called; every use checks for null first, so without a callback the
     * done and back actions report nothing.
     */
    SongsPickerListener callback;
    EditText searchEdit;
    /**
     * Captured in onCreate. playSongs uses it to start the service and TrackSelectListener to
     * store the track position.
     */
    Context context;
    /**
     * Chooses between the search box and the done button in initViews, and gates row clicks in
     * TrackSelectListener.
     */
    boolean selectMode = false;
    /**
     * Stays -1 when the no-argument constructor is used; otherwise it is passed unchanged to
     * onSongsPicked.
     */
    private long playlistId = -1;
    private int mode = 1;
    private ImageView backButton;
    private TextView doneButton;

    private View rootView;
    private ImageView backgroundView1;
    private ImageView backgroundView2;

    private AnimationSet fadeInAnim;
    private AnimationSet fadeOutAnim;
    /**
     * -1 means no row selected. TrackSelectListener ignores a click on the row already at this
     * position, and a new song load resets it.
     */
    int selectedPosition = -1;

    /**
     * The framework recreates fragments through this public no-argument constructor, so after
     * recreation selectMode is false and playlistId is -1 whatever was passed before.
     */
    public AllSongsFragment(){
    }

    /**
     * Constructor used for picking songs
     * @param isPickerMode - picker mode
     * @param playlistId - id handed back to the callback together with the picked songs
     */

    public AllSongsFragment(boolean isPickerMode, long playlistId){
        this.selectMode = isPickerMode;
        this.playlistId = playlistId;
    }

    /**
     * The casts assume each animation resource loads as an AnimationSet.
     */
    private void loadAnimations(){
        fadeInAnim = (AnimationSet) AnimationLoader.loadAnimation(getActivity(), R.anim.anim_alpha_in);
        fadeOutAnim = (AnimationSet) AnimationLoader.loadAnimation(getActivity(), R.anim.anim_alpha_out);
    }


    /**
     * Creates the adapter over an empty list before anything else, because both the delayed
     * AdapterRefreshTask and SongsLoadCallback2 use songAdapter. The adapter reaches songList only
     * when that task runs 500 ms later.
     */
    private void loadSongs(){
        songs = new ArrayList<>();
        songAdapter = new SongsAdapter2(getActivity(), selectMode, false, songs);
        new Handler().postDelayed(new AdapterRefreshTask(this), 500);

        songAdapter.setItemClickListener(new TrackSelectListener(this));
        // The loaded list reaches the adapter through SongsLoadCallback2, which also replaces
        // songs.
        MediaUtils.loadSongs(getActivity(), new SongsLoadCallback2(this));
    }


    /**
     * Requires rootView from onCreateView. The touch listener on the search box is why the
     * accessibility lint is suppressed.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViews(){
        backButton = rootView.findViewById(R.id.img_frm_all_song__img_back);
        backgroundView1 = rootView.findViewById(R.id.img_frm_all_song__background_view1);
        backgroundView2 = rootView.findViewById(R.id.img_frm_all_song__background_view2);

        doneButton = rootView.findViewById(R.id.tv_frm_all_song__tv_done);
        searchEdit = rootView.findViewById(R.id.edt_frm_all_song__search_song);
        searchEdit.addTextChangedListener(this);
        searchEdit.setOnEditorActionListener(new SearchActionListener(this));
        searchEdit.setOnTouchListener(new SearchTouchListener(this));

        // Select mode shows the search box and, after 300 ms, ShowKeyboardTask focuses it and asks
        // for the soft keyboard. Otherwise only the done button is shown.
        if(selectMode) {
            doneButton.setVisibility(View.GONE);
            searchEdit.setVisibility(View.VISIBLE);

            new Handler().postDelayed(new ShowKeyboardTask(this), 300);

        } else{
            doneButton.setVisibility(View.VISIBLE);
            searchEdit.setVisibility(View.GONE);
        }

        songList = rootView.findViewById(R.id.rcv_fragment_songs__songs);
        songList.setCloseListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        songList.setLayoutManager(layoutManager);

        backButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
    }



    /**
     * Runs on every text change, on the keyboard search action and on a tap of the box's right
     * icon. With empty text the full songs list goes back into the adapter, which is set on the
     * list again. Any other text goes to the adapter's filter; for example, typing "ab" and then
     * deleting both letters ends with the full list shown.
     */
    final void filterSongs() {
        String strSearch = searchEdit.getText().toString();
        if (searchEdit.getText().toString().equals("")) {
            songList.removeAllViews();
            songAdapter.updateSongs(songs);
            songList.setAdapter(songAdapter);
        } else {
            songAdapter.getFilter().filter(strSearch);
        }
    }



    /**
     * The keyboard is hidden only while the search box is showing. The callback is told 100 ms
     * later through SwipeCloseTask.
     */
    @Override
    public void onSwipeClose(){
        if(searchEdit.getVisibility() == View.VISIBLE) {
            InputMethodManager  imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        }

        new Handler().postDelayed(new SwipeCloseTask(this), 100);
    }

    /**
     * Setting the picker callback as target
     * @param listener - target
     */
    public void setCallback(SongsPickerListener listener){
        this.callback = listener;
    }



    /**
     * These SongListener callbacks do nothing in this fragment.
     */
    @Override
    public void onSongSelected(SongsMusicStruct song) {

    }

    @Override
    public void onSongResumed(SongsMusicStruct song) {

    }

    @Override
    public void onSongPaused(SongsMusicStruct song) {

    }

    @Override
    public void onSongStopped(SongsMusicStruct song) {

    }

    @Override
    public void onSongCompleted(SongsMusicStruct song) {

    }

    @Override
    public void onSongUpdated(SongsMusicStruct song) {

    }

    @Override
    public void onPreviousSong(SongsMusicStruct song) {

    }


    /**
     * When the service instance exists, the list and position go straight to it. Otherwise the
     * service is started with the position as an extra, and PlaySongTask retries the hand-over 200
     * ms later. Any exception while starting is swallowed without a trace.
     */
    public void playSongs(ArrayList<SongsMusicStruct> listSong, int songPosition) {
        if(Service_Music.getInstance() != null)
            Service_Music.getInstance().setPlaylist(listSong,  songPosition);
        else{
            try {
                Intent intent = new Intent(context, Service_Music.class);
                intent.putExtra("TAB",  "TAB_SONG");
                intent.putExtra("SONG_POSITION", songPosition);
                context.startService(intent);

                new Handler().postDelayed(new PlaySongTask(this, listSong,  songPosition), 200);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        filterSongs();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Registration here is paired with removal in onDestroy, so the fragment is listed from attach
     * until destroy.
     */
    @Override
    public void onAttach(Context hostContext) {
        super.onAttach(hostContext);
        MusicListeners.addListener(this);
    }

    @Override
    public void onClick(View v) {

        // Repeated taps that ClickThrottle rejects are dropped before any branch runs.
        if (!ClickThrottle.isClickAllowed()) {
            return ;
        }

        switch(v.getId()){
            // Back hides the keyboard only when the search box is showing, then BackPressTask
            // reports selectMode to the callback after 100 ms.
            case R.id.img_frm_all_song__img_back:
                if(searchEdit.getVisibility() == View.VISIBLE) {
                    InputMethodManager  imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                }

                new Handler().postDelayed(new BackPressTask(this), 100);
                break;

            // Done reports the adapter's selected songs with the playlistId; without a callback
            // the tap does nothing.
            case R.id.tv_frm_all_song__tv_done:
                if(callback != null) {
                    ArrayList<SongsMusicStruct> selectedSongs = songAdapter.getSelectedSongs();
                    callback.onSongsPicked(selectedSongs,  playlistId);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // playSongs and TrackSelectListener rely on this context; it is set before the view
        // exists.
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate( R.layout.fragment_all_tracks, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MusicListeners.removeListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run before loadSongs, because the adapter's delayed attach and the
        // listeners it sets all use views that initViews looks up.
        loadAnimations();
        initViews();
        loadSongs();

        // The background bitmap is shown only when MainActivity has an instance and that instance
        // holds a bitmap.
        if(MainActivity.getInstance() != null && MainActivity.getInstance().getBackgroundBitmap() != null) {

            backgroundView2.setImageBitmap(MainActivity.getInstance().getBackgroundBitmap());
        }
    }
}

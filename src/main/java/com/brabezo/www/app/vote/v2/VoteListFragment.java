/*
 * Shows a vote's entries in a two-column grid under a header with the end time, a search box and a
 * rotating text strip. The entries come from the nullable vote set before the view is built. They
 * feed both the adapter and the rotating strip. onViewCreated wires everything once. Cover taps
 * open goods or video details. Vote taps call the presenter and reload the activity's vote on
 * success. Enter in the search box filters entries on a worker thread and hands the result back on
 * the main thread. The shared wait dialog gates both async paths: their results count only while
 * it is still showing.
 */
package com.brabezo.www.app.vote.v2;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.api.ToastUtil;
import app.navigation.AppRouter;
import app.ui.fragment.tagged.TaggedFragmentHolder;
import app.ui.widget.AutoTextSwitcher;
import app.video.CountFormatter;
import app.video.VideoPlayNavigator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabezo.app.R;
import com.brabezo.www.app.vote.ConfigArr;
import com.brabezo.www.app.vote.Vote;
import com.brabezo.www.app.vote.VoteActivity;
import com.brabezo.www.other.AppPresenter;

import app.time.ResultCallback;
import app.time.ImageLoader;
import app.time.KeyboardUtils;
import app.time.TaskManager;

import info.cc.view.GridSpacingItemDecoration;
import info.cc.view.PromptWaitDialog;
import info.cc.view.fragment.CacheViewFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VoteListFragment extends CacheViewFragment {

    /**
     * Cast from getActivity() in onViewCreated, so the fragment must sit in a VoteActivity or that
     * cast fails.
     */
    public VoteActivity activity;
    public PromptWaitDialog waitDialog;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * May stay null; every use checks it and falls back to an empty list, a zero count or a zero
     * timestamp.
     */
    @Nullable
    public Vote vote;
    /**
     * Holds the view that contains the title text updated by updateTitle; without it the title is
     * left alone.
     */
    public TaggedFragmentHolder host;
    /**
     * The header widget fields are filled by ButterKnife when the inflated header is bound to this
     * object in onViewCreated.
     */
    public HeadViewObject headView = new HeadViewObject();

    public void setHost(TaggedFragmentHolder host) {
        this.host = host;
    }

    public void setVote(@Nullable Vote vote) {
        this.vote = vote;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is taken from the cache holder, so a cached view can be handed back instead
        // of inflating a new one.
        return obtainHolder(R.layout.vote).getView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        waitDialog.dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = (VoteActivity) getActivity();

        // Setup runs only when the cache holder reports it is not in use; otherwise the bindings,
        // adapter and listeners already made are kept as they are.
        if (!getCacheHolder().isInUse()) {

            ButterKnife.bind(this, view);

            waitDialog = new PromptWaitDialog(view.getContext());

            // Called after binding, but it writes only to the host's view, not to this fragment's
            // layout.
            updateTitle();

            GridLayoutManager mLayoutManager = new GridLayoutManager(view.getContext(), 2);
            recyclerView.setLayoutManager(mLayoutManager);

            // With a null vote the adapter gets a null list, so the grid shows only the header.
            final VoteListAdapter voteAdapter = new VoteListAdapter(vote != null?vote.getConfigArr():null);
            voteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ConfigArr configArr = voteAdapter.getItem(position);
                    if (configArr == null){
                        return;
                    }
                    switch (view.getId()){
                        case R.id.coverImageView:{
                            // Other modules values do nothing on a cover tap.
                            if ("goods".equals(configArr.getModules())){
                                AppRouter.openGoodsDetails(VoteListFragment.this,configArr.getInfoId());
                            }else if ("video".equals(configArr.getModules())){
                                // A missing video record sends type 0. The tapped cover ImageView
                                // is passed along for the shared transition.
                                new VideoPlayNavigator().startVideoPlayTransitionDefault(VoteListFragment.this,
                                        configArr.getVideoArr() != null ? configArr.getVideoArr().getType():0
                                        ,configArr.getInfoId(),(ImageView) view,VoteListFragment.class.getCanonicalName());
                            }


                            break;
                        }
                        case R.id.voteButton:{
                            // Entries already voted on ignore the button, so no request and no
                            // dialog.
                            if (!configArr.isAlreadyVoted()){
                                waitDialog.show();
                                AppPresenter.get().voteFor(VoteListFragment.this,configArr.getVoteConfigId(), new ResultCallback<Boolean>() {
                                    @Override
                                    public void get(Boolean result) {
                                        // Read before dismissing: a result is acted on only if the
                                        // dialog was still up. If something else already closed
                                        // it, such as the view being destroyed, a late success
                                        // shows no toast and triggers no reload.
                                        boolean isShowing = waitDialog.isShowing();
                                        waitDialog.dismiss();
                                        if (result != null && result && isShowing){
                                            if (vote != null){
                                                ToastUtil.getInstance().show(R.string.vote_success);
                                                // The activity reloads the vote; the new data is not
                                                // pushed into this adapter here.
                                                activity.loadVote();
                                            }

                                        }
                                    }
                                });
                            }
                            break;
                        }
                    }
                }
            });

            // Inflated without a parent, then added as the adapter's header. It takes adapter
            // position 0 ahead of the vote entries.
            View headView = getLayoutInflater().inflate(R.layout.vote_head,null);
            voteAdapter.addHeaderView(headView);

            ButterKnife.bind(this.headView,headView);
            ImageLoader.loadImageSimple(R.drawable.vote_time,this.headView.timeImageView);
            // 结束时间
            Calendar calendar = Calendar.getInstance();
            // End time is stored in seconds and converted to milliseconds, e.g. 90 becomes 90000.
            // With no vote, the calendar shows the epoch in the device's time zone.
            calendar.setTimeInMillis(vote != null ? vote.getEndTime()*1000l : 0);
            // Calendar months are zero-based, so March gives 2 + 1 = 3, then padded to "03". Each
            // field below is padded the same way to two digits.
            String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
            month = month.length() < 2 ? "0" + month : month;
            String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            day = day.length() < 2 ? "0" + day : day;
            String hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
            hour = hour.length() < 2 ? "0" + hour : hour;
            String minute = String.valueOf(calendar.get(Calendar.MINUTE));
            minute = minute.length() < 2 ? "0" + minute : minute;
            String second = String.valueOf(calendar.get(Calendar.SECOND));
            second = second.length() < 2 ? "0" + second : second;
            String text = getString(R.string.vote_over_time_format, month, day, hour, minute,second);
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // Spans use fixed character offsets. The first three characters and each single
            // separator at 5, 8, 11, 14 and 17 are grey. The two-character runs and the tail from
            // 18 to the end are red. setSpan throws IndexOutOfBoundsException if the formatted
            // text is shorter than 18 characters.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#DEDEDE")),0,3, Spanned.
                    SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4444")),3,5, Spanned.
                    SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#DEDEDE")),5,6, Spanned.
                    SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4444")),6,8, Spanned.
                    SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#DEDEDE")),8,9, Spanned.
                    SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4444")),9,11, Spanned.
                    SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#DEDEDE")),11,12, Spanned.
                    SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4444")),12,14, Spanned.
                    SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#DEDEDE")),14,15, Spanned.
                    SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4444")),15,17, Spanned.
                    SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#DEDEDE")),17,18, Spanned.
                    SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4444")),18,builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.headView.timeTextView.setText(builder);
            ImageLoader.loadImageSimple(R.drawable.vote_search,this.headView.searchImageView);

            // Each text stays for 3000 ms and the change animates over 300 ms. Scrolling is
            // started and stopped in onVisible and onInvisible.
            this.headView.rotationTextView.setTextStillTime(3000);
            this.headView.rotationTextView.setAnimTime(300);
            this.headView.rotationTextView.setOnItemClickListener(new AutoTextSwitcher.
                    ItemClickListener() {
                @Override
                public void onItemClick(int position) {

                }
            });
            // The strip shows the same entry list as the grid, or null when there is no vote.
            this.headView.rotationTextView.setDataList(vote != null ? vote.getConfigArr():null);



            this.headView.searchEditText.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    switch (keyCode){
                        case KeyEvent.KEYCODE_ENTER:{
                            // The Enter down event is consumed without doing anything, so the
                            // search runs once, on key up.
                            if (event.getAction() != KeyEvent.ACTION_UP)
                                return true;
                            waitDialog.show();
                            new KeyboardUtils().hideKeyboard(VoteListFragment.this.headView.searchEditText);
                            // Read on the main thread before handing off. The worker sees only
                            // this copy, not the live EditText.
                            final String filterString = VoteListFragment.this.headView.searchEditText.getText().toString();
                            TaskManager.getInstance().runOnWorker(new Runnable() {
                                @Override
                                public void run() {
                                    final List<ConfigArr> dataCollect = new ArrayList<>();
                                    // 循环查找
                                    if (vote != null && vote.getConfigArr() != null){
                                        for (ConfigArr configArr : vote.getConfigArr()){
                                            if (!String.valueOf(configArr.getVoteConfigId()).contains(filterString)){
                                                String name = null;
                                                String modules = configArr.getModules();
                                                // A null modules value becomes "" so the string
                                                // switch does not throw; it then falls to the
                                                // default case.
                                                modules = TextUtils.isEmpty(modules) ? "":modules;
                                                switch (modules){
                                                    case "goods":{
                                                        name = configArr.getGoodsArr() != null
                                                                ? configArr.getGoodsArr().getTitle()
                                                                :null;
                                                        break;
                                                    }
                                                    case "video":{
                                                        name = configArr.getVideoArr() != null
                                                                ? configArr.getVideoArr().getTitle()
                                                                :null;
                                                        break;
                                                    }
                                                    case "text":
                                                    default:{
                                                        name = configArr.getName();
                                                    }
                                                }
                                                // Matching is case-sensitive substring search. An
                                                // entry with no title is dropped unless its ID
                                                // matched.
                                                if (name == null || !name.contains(filterString)){
                                                    continue;
                                                }
                                            }
                                            dataCollect.add(configArr);
                                        }
                                    }
                                    TaskManager.getInstance().runOnMain(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Results are applied only while the dialog is still
                                            // up. If it was dismissed meanwhile, the filtered list
                                            // is thrown away and the grid keeps its old data.
                                            if (waitDialog.isShowing()){
                                                waitDialog.dismiss();
                                                voteAdapter.setNewData(dataCollect);
                                            }
                                        }
                                    });
                                }
                            });
                            return true;
                        }
                    }
                    // Every key other than Enter is left to the EditText's normal handling.
                    return false;
                }
            });

            recyclerView.setAdapter(voteAdapter);
            // Spacing is 13 dp in pixels, e.g. 13 × 2.0 density = 26 px, across the layout
            // manager's 2 spans, with the edges included.
            GridSpacingItemDecoration item = new GridSpacingItemDecoration(mLayoutManager.getSpanCount(), (int) ((13 * view.getResources().getDisplayMetrics().density)), true);

            // 设置item之间的间隔
            item.setPositionMapper(new GridSpacingItemDecoration.PositionMapper() {
                @Override
                public int mapPosition(int position) {
                    // Shifts positions past the header so the first entry maps to 0 and gets grid
                    // spacing as column one. With one header, adapter position 1 maps to 0 and the
                    // header itself to -1.
                    return position - voteAdapter.getHeaderLayoutCount();
                }
            });


            recyclerView.addItemDecoration(item);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Depends on the header having been bound in onViewCreated; otherwise the strip field is
        // still null.
        headView.rotationTextView.startAutoScroll();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        headView.rotationTextView.stopAutoScroll();
    }

    /**
     * The title shows the number of vote entries, formatted by CountFormatter. It shows 0 when the
     * vote or its list is null. It needs the host and its view to exist, and the host view must
     * contain a titleTextView.
     */
    public final void updateTitle(){
        if (host != null && host.getView() != null){
            TextView titleTextView = host.getView().findViewById(R.id.titleTextView);
            titleTextView.setText(
                    titleTextView.getResources().getString(
                            R.string.vote_partake
                            , CountFormatter.formatIntCount(vote != null && vote.getConfigArr() != null ? vote.getConfigArr().size() : 0)
                    )
            );
        }

    }

    /**
     * Inner class holding the header's widgets. The fragment binds it to the inflated header
     * layout, separate from the fragment's own bindings.
     */
    public class HeadViewObject{
        @BindView(R.id.timeImageView)
        public ImageView timeImageView;
        @BindView(R.id.timeTextView)
        public TextView timeTextView;
        @BindView(R.id.searchEditText)
        public EditText searchEditText;
        @BindView(R.id.searchImageView)
        public ImageView searchImageView;
        @BindView(R.id.rotationTextView)
        public VerticalTextView rotationTextView;
    }
}

/*
 * Lets a reviewer pick one cover picture of a video and approve or reject it. onCreate builds a
 * two-column cover grid, shows a wait dialog and loads the video by the vId intent extra. The
 * loaded picture URLs are wrapped into Cover items on a worker thread and handed to the adapter on
 * the main thread, with the first one flagged as selected. The adopt and not-pass buttons send the
 * selected cover with status 2 or 5. A successful submit finishes with RESULT_OK, which the list
 * fragments use to refresh.
 */
package com.brabezo.www.app.video.verify;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brabezo.app.R;
import com.brabezo.www.other.AppPresenter;
import com.brabezo.www.other.activity.BaseActivity;

import ui.TitleBar;
import app.picker.dialog.DialogCallback;
import app.selector.SelectorClickListener;
import app.time.ResultCallback;
import app.time.StatusBarUtils;
import app.time.TaskManager;

import info.cc.view.GridSpacingItemDecoration;
import info.cc.view.PromptWaitDialog;

import java.util.ArrayList;
import java.util.List;

public class AuditedActivity extends BaseActivity
{
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * The grid and the click handlers share this adapter. The item at selectHelper's selected
     * position is the one that gets submitted.
     */
    public CoverListAdapter coverAdapter;
    public SelectorClickListener selectHelper;

    /**
     * Shown while loading or submitting. Cancelling it leaves the screen through onBackPressed.
     */
    public PromptWaitDialog waitDialog;

    @OnClick({R.id.adoptTextView, R.id.notPassTextView})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.adoptTextView:
            {
                // If nothing sits at the selected position, for example before the covers have
                // loaded, getItem gives null and nothing is sent.
                Cover item = coverAdapter.getItem(selectHelper.getSelectedPosition());
                if (item == null) return;

                submitAudit(item, 2);
                break;
            }

            case R.id.notPassTextView:
            {
                Cover item = coverAdapter.getItem(selectHelper.getSelectedPosition());
                if (item == null) return;

                submitAudit(item, 5);
                break;
            }
        }
    }

    /**
     * Sends the vId extra (0 if absent), the cover's picture URL and the status. The dialog is
     * dismissed on any answer. Only a true result closes the screen, so a null or false result
     * keeps it open for another try.
     */
    public final void submitAudit(Cover cover, int status)
    {
        waitDialog.show();

        AppPresenter.get().setVideoVerify(this,
                getIntent().getIntExtra("vId", 0),
                cover.getPic(),
                status,
                new ResultCallback<Boolean>()
                {
                    @Override
                    public void get(Boolean result)
                    {
                        waitDialog.dismiss();
                        if (result != null && result)
                        {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
    }

    /**
     * Builds the cover list off the main thread and swaps it in on the main thread. A null video,
     * or one with no picture list, gives an empty list, which clears the grid.
     */
    public final void loadCovers(@Nullable final Video videoInfo)
    {
        TaskManager.getInstance().runOnWorker(new Runnable()
        {
            @Override
            public void run()
            {
                final List<Cover> covers = new ArrayList<Cover>();

                if (videoInfo != null && videoInfo.getVodPics() != null)
                {
                    for (int i = 0; i < videoInfo.getVodPics().size(); i++)
                    {
                        String pic = videoInfo.getVodPics().get(i);

                        Cover cover = new Cover();
                        cover.setPic(pic);

                        covers.add(cover);
                    }
                }

                if (covers.size() > 0)
                {
                    // Flags the first cover so its check mark shows. For example, three pictures
                    // give three covers with only index 0 flagged.
                    covers.get(0).setSelector(true);
                }

                TaskManager.getInstance().runOnMain(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // setNewData replaces the adapter's whole list rather than appending to
                        // it.
                        coverAdapter.setNewData(covers);
                    }
                });
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_audited);

        ButterKnife.bind(this);

        new StatusBarUtils().setStatusBarColor(this, R.id.titleLayoutParent);

        TitleBar titleBar = new TitleBar();
        titleBar.setTitle(this, R.string.video_audited_title);

        coverAdapter = new CoverListAdapter();
        // The helper is the grid's item click listener, so it tracks which cover is selected.
        selectHelper = new SelectorClickListener(coverAdapter, null);
        coverAdapter.setOnItemClickListener(selectHelper);

        // With no item animator, selection changes redraw without change animations.
        recyclerView.setItemAnimator(null);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        // Spacing is 10 dp converted to pixels across the 2 spans. For example, density 2.0 gives
        // 20 px.
        GridSpacingItemDecoration spacingItemDecoration = new GridSpacingItemDecoration(layoutManager.getSpanCount(),
                (int) (10 * getResources().getDisplayMetrics().density),
                true);
        recyclerView.addItemDecoration(spacingItemDecoration);
        recyclerView.setAdapter(coverAdapter);

        // Starts with an empty grid before the request below returns.
        loadCovers(null);

        waitDialog = new PromptWaitDialog(this);
        waitDialog.setCancelListener(new DialogCallback()
        {
            @Override
            public void onAction()
            {
                onBackPressed();
            }
        });
        waitDialog.show();

        // A null result leaves the empty grid in place after the dialog closes.
        AppPresenter.get().loadVerifyVideo(this, getIntent().getIntExtra("vId", 0), new ResultCallback<Video>()
        {
            @Override
            public void get(Video result)
            {
                waitDialog.dismiss();

                if (result != null)
                {
                    loadCovers(result);
                }
            }
        });
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Dismisses the dialog so its window is not left attached to a destroyed activity.
        if (waitDialog != null)
        {
            waitDialog.dismiss();
        }
    }
}

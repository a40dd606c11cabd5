/*
 * Keeps the current filter values in fields and sends them with every page request for the
 * two-column video grid. The header's horizontal rows each have a click handler that writes one
 * field and calls reload(), so the next createRequest picks up the change. The year and sort rows
 * are filled when the header is built. The category and attribute rows stay empty until
 * onAttrsLoaded fills them and marks the entry that matches the current field. onViewCreated
 * starts a VideoFilterListPresenter with categoryPid once, so setCategoryPid must be called before
 * the view is created.
 */
package com.brabezo.www.app.video.vip.filter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.main.core.feature.video.vip.filter.DefaultType;
import app.main.core.feature.video.vip.filter.TrackItem;
import app.main.core.feature.video.vip.filter.YearItem;
import app.navigation.ApiUrls;
import app.selector.SelectorClickListener;
import app.time.ResultCallback;
import app.video.VideoPlayNavigator;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.app.video.brief.VideoListRequest;
import com.brabezo.www.app.video.brief.VideoListResult;
import com.brabezo.www.app.video.vip.list2.category.Category;
import com.brabezo.www.other.fragment.load.BaseItemLoadListViewFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The list part of the filter screen: a header with one row of options per filter (sub-category,
 * attribute groups 1 to 3, year, default sort) over a grid of the videos that match. Picking an
 * option reloads the list.
 */
public class VideoFilterListFragment extends BaseItemLoadListViewFragment<Video> implements TrackItem {
    /**
     * The parent category, sent with every request and handed to the presenter.
     */
    public int categoryPid;
    /**
     * 0 when a null category entry is picked. It is matched against the entries in onAttrsLoaded.
     */
    public int categoryId;
    /**
     * The attribute ids of groups 1 to 3. A null attribute entry sets 0.
     */
    public int attr1;
    public int attr2;
    public int attr3;
    /**
     * 0 is the value of the "all" year entry.
     */
    public int year;
    /**
     * Set to the first sort entry when the header is built. If it is null, createRequest leaves
     * the hot and recommend flags unset.
     */
    public DefaultType defaultType;

    public VideoFilterListPresenter filterPresenter;
    public VideoFilterListAdapter videoAdapter;
    public CategoryListAdapter categoryAdapter;
    public VideoAttrListAdapter attr1Adapter;
    public VideoAttrListAdapter attr2Adapter;
    public VideoAttrListAdapter attr3Adapter;
    public YearListAdapter yearAdapter;
    public DefaultTypeListAdapter defaultTypeAdapter;
    /**
     * Created on first use and reused afterwards.
     */
    public YearOutDialog yearOutDialog;

    public void setCategoryPid(int categoryPid) {
        this.categoryPid = categoryPid;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public String getUrl() {
        return ApiUrls.videoListsUrl;
    }

    @Override
    public Class<? extends BaseListResult<Video>> getResultClass() {
        return VideoListResult.class;
    }

    @Override
    public BaseRequest createRequest(int page) {
        VideoListRequest request = new VideoListRequest();
        request.setPage(page);
        request.setPageSize(10);
        request.setStatus("2");
        request.setType("2");
        request.setCategoryPid(categoryPid);
        request.setCategoryId(categoryId);
        request.setAttr1(attr1);
        request.setAttr2(attr2);
        request.setAttr3(attr3);
        request.setYear(year);
        if (defaultType != null) {
            request.setIsHot(defaultType.getIsHot());
            request.setIsRecommend(defaultType.getIsRecommend());
        }
        return request;
    }

    @Override
    public BaseQuickAdapter<Video, BaseViewHolder> createAdapter(SwipeRecyclerView recyclerView) {
        // Two columns. The header is added to the adapter before the adapter is attached.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        videoAdapter = new VideoFilterListAdapter();
        videoAdapter.addHeaderView(createHeaderView());
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Video video = videoAdapter.getItem(position);
                // A null item means no video is opened.
                if (video == null) {
                    return;
                }
                // The cover image view of the tapped cell is passed for the play transition.
                new VideoPlayNavigator().startVideoPlayTransitionDefault(VideoFilterListFragment.this,
                        video.getType(),
                        video.getVId(),
                        view.findViewById(R.id.coverImageView),
                        "com.brabezo.www.app.video.vip.filter.VideoFilterListFragment");
            }
        });
        recyclerView.setAdapter(videoAdapter);
        return videoAdapter;
    }

    /**
     * Builds the option rows. Categories and attributes arrive later through onAttrsLoaded; the
     * year and sort rows are fixed.
     */
    public final View createHeaderView() {
        // Inflated without a parent, because it becomes the adapter's header view.
        View header = getLayoutInflater().inflate(R.layout.vip_video_filter_list_header, null);

        // Starts with no data. onAttrsLoaded fills it.
        categoryAdapter = new CategoryListAdapter(null);
        categoryAdapter.setOnItemClickListener(new SelectorClickListener(categoryAdapter, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Category category = categoryAdapter.getItem(position);
                // A null category resets the filter to 0.
                categoryId = category != null ? category.getCategoryId() : 0;
                reload();
            }
        }));
        setupRow(header, R.id.categoryRecyclerView, categoryAdapter);

        attr1Adapter = createAttrAdapter(1);
        setupRow(header, R.id.attr1RecyclerView, attr1Adapter);
        attr2Adapter = createAttrAdapter(2);
        setupRow(header, R.id.attr2RecyclerView, attr2Adapter);
        attr3Adapter = createAttrAdapter(3);
        setupRow(header, R.id.attr3RecyclerView, attr3Adapter);

        yearAdapter = new YearListAdapter(createYearItems());
        yearAdapter.setOnItemClickListener(new SelectorClickListener(yearAdapter, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final YearItem item = yearAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Item type 1 is the last, "other year" entry from createYearItems. It opens the
                // input dialog instead of filtering right away.
                if (item.getItemType() == 1) {
                    showYearOutDialog(item, position);
                    return;
                }
                year = item.getYear();
                reload();
            }
        }));
        setupRow(header, R.id.yearRecyclerView, yearAdapter);

        List<DefaultType> defaultTypes = new ArrayList<>();
        defaultTypes.add(new DefaultType(getString(R.string.vip_video_filter_sort_new), null, null));
        defaultTypes.add(new DefaultType(getString(R.string.vip_video_filter_sort_hot), "2", null));
        defaultTypes.add(new DefaultType(getString(R.string.vip_video_filter_sort_recommend), null, "2"));
        defaultTypes.get(0).setSelector(true);
        // The first sort entry is marked and stored in defaultType, so the very first page request
        // already carries its flags.
        defaultType = defaultTypes.get(0);
        defaultTypeAdapter = new DefaultTypeListAdapter(defaultTypes);
        defaultTypeAdapter.setOnItemClickListener(new SelectorClickListener(defaultTypeAdapter, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem may return null, and createRequest then skips the sort flags.
                defaultType = defaultTypeAdapter.getItem(position);
                reload();
            }
        }));
        setupRow(header, R.id.defaultTypeRecyclerView, defaultTypeAdapter);
        return header;
    }

    /**
     * type picks the field the clicks write: 1 writes attr1, 2 writes attr2, and any other value
     * writes attr3.
     */
    public final VideoAttrListAdapter createAttrAdapter(final int type) {
        final VideoAttrListAdapter attrAdapter = new VideoAttrListAdapter(null);
        attrAdapter.setOnItemClickListener(new SelectorClickListener(attrAdapter, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoAttr attr = attrAdapter.getItem(position);
                // A null attribute entry resets the field to 0.
                int attrId = attr != null ? attr.getAttrId() : 0;
                if (type == 1) {
                    attr1 = attrId;
                } else if (type == 2) {
                    attr2 = attrId;
                } else {
                    attr3 = attrId;
                }
                reload();
            }
        }));
        return attrAdapter;
    }

    public final void setupRow(View header, int recyclerViewId, BaseQuickAdapter adapter) {
        RecyclerView row = header.findViewById(recyclerViewId);
        // Each filter row scrolls horizontally.
        row.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        row.setAdapter(adapter);
    }

    /**
     * "All", this year and the five before it, then the entry for typing another year.
     */
    public final List<YearItem> createYearItems() {
        // Eight entries in total: "all" (year 0) first, then six years, then the item-type 1
        // "other" entry. If the calendar year is Y, the six years run from Y down to Y-5.
        List<YearItem> items = new ArrayList<>();
        YearItem all = new YearItem(0, getString(R.string.vip_video_filter_all), 0);
        all.setSelector(true);
        items.add(all);
        // The current year by the device's calendar.
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < 6; i++) {
            items.add(new YearItem(0, String.valueOf(thisYear - i), thisYear - i));
        }
        items.add(new YearItem(1, getString(R.string.vip_video_filter_year_other), 0));
        return items;
    }

    public final void showYearOutDialog(final YearItem item, final int position) {
        if (getContext() == null) {
            return;
        }
        if (yearOutDialog == null) {
            yearOutDialog = new YearOutDialog(getContext());
        }
        // The listener is replaced on every opening, so it captures this call's item and position
        // rather than earlier ones.
        yearOutDialog.setListener(new ResultCallback<Integer>() {
            @Override
            public void get(Integer value) {
                yearOutDialog.dismiss();
                // The dialog closes first. A null value keeps the filter unchanged.
                if (value == null) {
                    return;
                }
                // The "other" entry takes the typed year as both value and label, so reopening the
                // dialog pre-fills it.
                item.setYear(value);
                item.setName(String.valueOf(value));
                yearAdapter.notifyItemChanged(position);
                year = value;
                reload();
            }
        });
        // A year of 0, meaning none typed yet, gives an empty input.
        yearOutDialog.setInputText(item.getYear() > 0 ? String.valueOf(item.getYear()) : null);
        yearOutDialog.show();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard keeps a recreated view from adding a second presenter and lifecycle observer
        // to the same fragment.
        if (filterPresenter == null) {
            filterPresenter = new VideoFilterListPresenter(this);
            getLifecycle().addObserver(filterPresenter);
            filterPresenter.setCategoryPid(categoryPid);
            filterPresenter.start();
        }
    }

    /**
     * Each row starts with an "all" entry (id 0); the entry matching the current filter is marked.
     */
    @Override
    public void onAttrsLoaded(@Nullable List<Category> categories, @Nullable List<VideoAttr> typeOneAttrs,
                              @Nullable List<VideoAttr> typeTwoAttrs, @Nullable List<VideoAttr> typeThreeAttrs) {
        // Results that arrive before the header exists are ignored.
        if (categoryAdapter == null) {
            return;
        }
        List<Category> categoryItems = new ArrayList<>();
        Category all = new Category();
        all.setName(getString(R.string.vip_video_filter_all));
        // The "all" entry carries the parent pid.
        all.setPid(categoryPid);
        categoryItems.add(all);
        if (categories != null) {
            categoryItems.addAll(categories);
        }
        int selected = 0;
        // Marks the entry whose id equals categoryId. If several match, the last one becomes the
        // selected position. If none match, selected stays 0 and "all" is marked, although
        // categoryId is left as it was.
        for (int i = 0; i < categoryItems.size(); i++) {
            boolean isSelected = categoryItems.get(i).getCategoryId() == categoryId;
            categoryItems.get(i).setSelector(isSelected);
            if (isSelected) {
                selected = i;
            }
        }
        categoryItems.get(selected).setSelector(true);
        // The position is also passed to the row's SelectorClickListener, which createHeaderView
        // installed, so the listener and the mark agree.
        categoryAdapter.setNewData(categoryItems);
        ((SelectorClickListener) categoryAdapter.getOnItemClickListener()).setSelectedPosition(selected);

        // The attribute rows are rebuilt the same way, each marked from its current field.
        fillAttrRow(attr1Adapter, typeOneAttrs, attr1);
        fillAttrRow(attr2Adapter, typeTwoAttrs, attr2);
        fillAttrRow(attr3Adapter, typeThreeAttrs, attr3);
    }

    /**
     * Puts an "all" entry first, then the given attributes. It marks the entry whose id equals
     * selectedId, or "all" when none matches, and passes that position to the row's
     * SelectorClickListener.
     */
    public final void fillAttrRow(VideoAttrListAdapter attrAdapter, @Nullable List<VideoAttr> attrs, int selectedId) {
        List<VideoAttr> items = new ArrayList<>();
        VideoAttr all = new VideoAttr();
        all.setName(getString(R.string.vip_video_filter_all));
        items.add(all);
        if (attrs != null) {
            items.addAll(attrs);
        }
        int selected = 0;
        for (int i = 0; i < items.size(); i++) {
            boolean isSelected = items.get(i).getAttrId() == selectedId;
            items.get(i).setSelector(isSelected);
            if (isSelected) {
                selected = i;
            }
        }
        items.get(selected).setSelector(true);
        // The cast relies on the listener set in createAttrAdapter.
        attrAdapter.setNewData(items);
        ((SelectorClickListener) attrAdapter.getOnItemClickListener()).setSelectedPosition(selected);
    }
}

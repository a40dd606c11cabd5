/*
 * Bottom sheet with three linked lists (provinces, cities and third-level areas) that are filled
 * one level at a time by the presenter. A tap in one column stores that item's name, asks the
 * presenter for the next level using the tapped item's area id, and shows the loading view. The
 * presenter answers through the AreaCallback methods, which hide the loading view, fill the
 * matching column and empty the columns below it. Confirm passes the chosen id and the joined
 * names to whichever callbacks were set, and cancel dismisses. The presenter is destroyed when the
 * dialog detaches from its window.
 */
package com.brabezo.www.other.dialog.selector.area;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.area.model.Area;
import app.area.model.AreaCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabezo.app.R;

import app.time.ResultCallback;

import info.cc.view.dialog.BottomInDialog;

import java.util.List;

public class AreaSelectorDialog extends BottomInDialog implements AreaCallback {

    private AreaSelectorPresenter presenter;
    /**
     * One adapter per column; each starts with no data and is filled only by its matching
     * AreaCallback method.
     */
    private AreaAdapter provinceAdapter, cityAdapter, areaAdapter;
    private RecyclerView provinceRecyclerView, cityRecyclerView, areaRecyclerView;
    private View loadingView;
    /**
     * Set through the setters after construction; either may stay null, and confirm then skips it.
     */
    private ResultCallback<Integer> indexCallback;

    private ResultCallback<String> nameCallback;

    /**
     * Names of the last tapped item in each column; a new province tap does not clear cityName or
     * areaName, which are only overwritten by later taps.
     */
    private String provinceName, cityName, areaName;
    /**
     * Any value of 0 or below counts as no finished choice.
     */
    private int selectedAreaId;

    public void setTitle(String title) {
        ((TextView) this.findViewById(R.id.titleTextView)).setText(title);
    }

    public void setIndexCallback(ResultCallback<Integer> indexCallback) {
        this.indexCallback = indexCallback;
    }

    public void setNameCallback(ResultCallback<String> nameCallback) {
        this.nameCallback = nameCallback;
    }

    public AreaSelectorDialog(@NonNull Context context) {
        super(context);
        // The lists are set up right after the layout is inflated, because each init method looks
        // up its RecyclerView by id in that content.
        this.setContentView(LayoutInflater.from(context).inflate(R.layout.layout_area_selector, null));
        this.initProvinceList();
        this.initCityList();
        this.initAreaList();

        // Must be found before showLoading below and before any presenter reply calls hideLoading.
        this.loadingView = this.findViewById(R.id.load_layout);
        this.findViewById(R.id.confirm_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedAreaId is 0 until a third-column item is tapped, and goes back to 0 when
                // another province or city is picked or the area list fails, so confirm does
                // nothing then. The names are joined with no separator.
                if (selectedAreaId > 0) {
                    if (indexCallback != null) {
                        // Confirm does not dismiss the dialog itself.
                        indexCallback.get(selectedAreaId);
                    }
                    if (nameCallback != null) {
                        nameCallback.get(provinceName + cityName + areaName);
                    }
                }
            }
        });
        this.findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AreaSelectorDialog.this.dismiss();
            }
        });

        //加载省份列表
        this.presenter = new AreaSelectorPresenter(this);
        // The province list is requested with parent id 0; the loading view shown next is hidden
        // again by onAreasLoaded.
        this.presenter.loadProvinces();
        this.showLoading();
    }

    /**
     * 加载城市列表
     */
    public final void initCityList() {
        this.cityRecyclerView = this.findViewById(R.id.city_recyclerView);
        this.cityRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        this.cityAdapter = new AreaAdapter(null);
        // Each column's listener keeps its own last tapped item and position, so it can clear that
        // row's highlight before marking the new one.
        this.cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            private Area selectedArea;
            private int selectedPosition;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (this.selectedArea != null) {
                    this.selectedArea.setSelected(false);
                    adapter.notifyItemChanged(this.selectedPosition);
                    this.selectedArea = null;
                }

                Area areaModel = (Area) adapter.getData().get(position);
                ((Area) adapter.getData().get(position)).setSelected(true);

                this.selectedArea = areaModel;
                cityName = areaModel.getName();
                selectedAreaId = 0;
                this.selectedPosition = position;
                adapter.notifyItemChanged(position);
                // The tapped city's area id becomes the parent id of the third-level request,
                // whose reply arrives in onAreasCached.
                presenter.loadAreas(areaModel.getAreaId());
                showLoading();
            }
        });
        this.cityRecyclerView.setAdapter(cityAdapter);
    }

    /**
     * 加载省份列表
     */
    public final void initProvinceList() {
        this.provinceRecyclerView = this.findViewById(R.id.province_recyclerView);
        this.provinceRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        this.provinceAdapter = new AreaAdapter(null);
        this.provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            private Area selectedArea;
            private int selectedPosition;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (this.selectedArea != null) {
                    this.selectedArea.setSelected(false);
                    adapter.notifyItemChanged(this.selectedPosition);
                    this.selectedArea = null;
                }

                Area areaModel = (Area) adapter.getData().get(position);
                areaModel.setSelected(true);
                this.selectedArea = areaModel;
                this.selectedPosition = position;
                provinceName = areaModel.getName();
                selectedAreaId = 0;
                adapter.notifyItemChanged(position);
                // The reply arrives in onAreasRefreshed; for example, tapping a province with area
                // id 11 requests the list with pid 11, fills the city column and empties the third
                // column.
                presenter.loadCities(areaModel.getAreaId());
                showLoading();
            }
        });
        this.provinceRecyclerView.setAdapter(provinceAdapter);
    }

    /**
     * 加载村町列表
     */
    public final void initAreaList() {
        this.areaRecyclerView = this.findViewById(R.id.area_recyclerView);
        this.areaRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        this.areaAdapter = new AreaAdapter(null);
        this.areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            private Area selectedArea;
            private int selectedPosition; // 记录旧选择的item的位置

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectedArea != null) { // 如果自身有保存上次选中的item,先取消他的选中状态,再清除引用并刷新界面
                    selectedArea.setSelected(false);
                    adapter.notifyItemChanged(this.selectedPosition);
                    this.selectedArea = null;
                }

                Area areaModel = (Area) adapter.getData().get(position);
                areaModel.setSelected(true);
                this.selectedArea = areaModel;
                areaName = areaModel.getName();
                this.selectedPosition = position;
                adapter.notifyItemChanged(position);
                // Only this column sets a nonzero id, so confirm acts only after a province, then
                // a city, then an item here have been tapped.
                selectedAreaId = areaModel.getAreaId();

            }
        });
        this.areaRecyclerView.setAdapter(areaAdapter);
    }

    @Override
    public void onAreasLoaded(@Nullable List<Area> areas) {
        // On failure the province column is emptied and both lower callbacks are called with null
        // as well, which empties every column and zeroes selectedAreaId.
        this.hideLoading();
        if (areas == null) {
            this.provinceAdapter.setNewData((List<Area>) null);
            this.onAreasRefreshed(null);
            this.onAreasCached(null);
        } else {
            // A new province list also clears the city and third columns, so no lower levels from
            // an earlier choice stay visible.
            this.provinceAdapter.setNewData(areas);
            this.cityAdapter.setNewData((List<Area>) null);
            this.areaAdapter.setNewData((List<Area>) null);
        }
    }

    @Override
    public void onAreasRefreshed(@Nullable List<Area> areas) {
        this.hideLoading();
        // On failure the city column is emptied, and the call passes on to onAreasCached(null) to
        // empty the third column and zero the id.
        if (areas == null) {
            this.cityAdapter.setNewData((List<Area>) null);
            this.onAreasCached(null);
        } else {
            this.cityAdapter.setNewData(areas);
            this.areaAdapter.setNewData((List<Area>) null);
        }
    }

    /**
     * Failure empties the third column and resets selectedAreaId. Success leaves selectedAreaId as
     * it was.
     */
    @Override
    public void onAreasCached(@Nullable List<Area> areas) {
        this.hideLoading();
        if (areas == null) {
            this.areaAdapter.setNewData((List<Area>) null);
            this.selectedAreaId = 0;
        } else {
            this.areaAdapter.setNewData(areas);
        }
    }

    private void showLoading() {
        this.loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Called first in every AreaCallback method, whether the reply succeeded or failed.
     */
    public final void hideLoading() {
        this.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Hands teardown to the presenter once the dialog leaves the window.
        this.presenter.destroy();
    }
}

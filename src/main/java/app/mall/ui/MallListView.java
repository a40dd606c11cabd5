package app.mall.ui;

/**
 * View side of MallListPresenter; MallListFragment implements it.
 */
public interface MallListView {
}

/*
 * Bottom-sheet dialog for choosing a goods format and a quantity before adding to cart or buying.
 * Each format becomes a toggle button in a flow layout, and at most one is selected at a time. The
 * current choice is held in selectedView, selectedFormat and selectedFormatId. Choosing a format
 * updates the image, price, stock and "selected" texts. The add-to-cart and buy buttons act only
 * when selectedFormatId is positive; they pass that id and buyNumber to their hooks and then
 * dismiss. Otherwise they show a prompt and keep the dialog open.
 */
package com.brabezo.www.app.mall.goods.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.api.ToastUtil;
import app.mall.ui.ImageLoadUtils;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.Goods;

import info.cc.view.dialog.BottomInDialog;

import org.apmem.tools.layouts.FlowLayout;

public class FormatDialog extends BottomInDialog {
    @BindView(R.id.goodsImageView)
    public ImageView goodsImageView;
    @BindView(R.id.priceTextView)
    public TextView priceTextView;
    @BindView(R.id.stockTextView)
    public TextView stockTextView;
    @BindView(R.id.selectorTextView)
    public TextView selectorTextView;
    @BindView(R.id.buyNumberTextView)
    public TextView buyNumberTextView;
    /**
     * Purchase quantity. It starts at 1 and only the plus and minus buttons change it.
     */
    public int buyNumber = 1;

    public FormatDialog(@NonNull Context context, @NonNull Goods goods) {
        super(context);
        LayoutInflater inflate = LayoutInflater.from(context);
        View view = inflate.inflate(R.layout.mall_format_layout, null);
        setContentView(view);
        // Binding must happen before any field below is used, because it fills the @BindView
        // fields and wires the @OnClick handler.
        ButterKnife.bind(this, view);

        //加载关闭按钮图片
        ImageLoadUtils.loadImage(R.drawable.mall_format_close, closeImageView);

        selectorTextView.setText(null);//已选
        buyNumberTextView.setText(String.valueOf(buyNumber));//购买数量

        // Starts with the image and texts cleared, so nothing is shown until a format is chosen.
        bindFormat(null);

        //加载属性按钮
        if (goods.getFormatArr() != null) {
            // Every button's listener captures its own format. The listener is attached before the
            // default check, so performClick runs the same selection path as a real tap.
            for (FormatArr format : goods.getFormatArr()) {
                View flowLayoutChild = inflate.inflate(R.layout.mall_format_list_item, null);
                TextView textView = flowLayoutChild.findViewById(R.id.textView);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The view's selected state is toggled first and then read back. A tap on
                        // an unselected button selects it; a tap on the selected button deselects
                        // it.
                        v.setSelected(!v.isSelected());
                        if (v.isSelected()) {
                            // Clears the previous button, so only one is ever highlighted.
                            if (selectedView != null) {
                                selectedView.setSelected(false);
                                selectedView = null;
                            }
                            selectedView = v;
                            selectedFormat = format;
                            selectedFormatId = format.getFormatId();
                            bindFormat(format);
                        } else {
                            selectedView = null;
                            selectedFormat = null;
                            // -1 fails the "> 0" check, so add-to-cart and buy then show the
                            // prompt.
                            selectedFormatId = -1;
                            clearPreview();
                        }
                    }
                });
                textView.setText(format.getName());
                formatLayout.addView(flowLayoutChild);

                //默认选择
                if (format.getFormatId() == goods.getFormatId()) {
                    textView.performClick();
                }
            }
        }
    }

    @OnClick({R.id.closeImageView, R.id.buyNumberRemoveTextView, R.id.buyNumberAddTextView, R.id.addCartButton, R.id.buyButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeImageView:
                dismiss();
                break;
            case R.id.addCartButton:
                // On success the hook runs, then the dialog is dismissed. On failure the break
                // inside else skips the dismiss, so the dialog stays open.
                if (selectedFormatId > 0) {
                    onAddToCart(selectedFormatId, buyNumber);
                } else {
                    ToastUtil.getInstance().show("请选择商品规格");
                    break;
                }
                dismiss();
                break;
            case R.id.buyButton:
                // Same rule as add-to-cart: buy only when a format is selected, otherwise prompt
                // and stay open.
                if (selectedFormatId > 0) {
                    onBuy(selectedFormatId, buyNumber);
                } else {
                    ToastUtil.getInstance().show("请选择商品规格");
                    break;
                }
                dismiss();
                break;
            case R.id.buyNumberRemoveTextView:
                // The quantity never drops below 1, so repeated taps at 1 leave it at 1.
                // Adding has no upper limit.
                int reduceBuyNumber = Math.max(1, buyNumber - 1);
                buyNumberTextView.setText(String.valueOf(this.buyNumber = reduceBuyNumber));
                break;
            case R.id.buyNumberAddTextView:
                int addBuyNumber = buyNumber + 1;
                // Assigns the field and displays the new value in one expression; for example, 3
                // becomes 4.
                buyNumberTextView.setText(String.valueOf(this.buyNumber = addBuyNumber));
                break;
            default:
                break;
        }
    }

    /**
     * Passing null clears the image and all three texts.
     */
    public final void bindFormat(@Nullable FormatArr formatArr) {
        ImageLoadUtils.loadImage(formatArr != null ? formatArr.getPic() : null, goodsImageView, true);
        // The float price is appended as Java prints it, so 12.5 shows as "¥ 12.5" and 12 shows as
        // "¥ 12.0".
        priceTextView.setText(formatArr != null ? "¥ " + formatArr.getSellPrice() : null);
        stockTextView.setText(formatArr != null ? ("库存" + formatArr.getStock() + "件") : null);
        selectorTextView.setText(formatArr != null ? ("已选：“" + formatArr.getName() + "”") : null);
    }

    /**
     * Clears the price, stock and selection texts when a format is deselected. Unlike
     * bindFormat(null), it leaves the goods image as it was.
     */
    public final void clearPreview() {
        priceTextView.setText(null);
        stockTextView.setText(null);
        selectorTextView.setText(null);
    }

    /**
     * Empty here. The click handler calls it with the selected id and quantity, then dismisses the
     * dialog.
     */
    public void onAddToCart(int formatId, int num) {
        //处理加入购物车
    }

    /**
     * Empty here as well. It is called with the same id and quantity as the cart hook, just before
     * the dialog is dismissed.
     */
    public void onBuy(int formatId, int num) {
        //处理购买
    }

    public int getBuyNumber() {
        return buyNumber;
    }

    public int getSelectedFormatId() {
        return selectedFormatId;
    }

    public FormatArr getSelectedFormat() {
        return selectedFormat;
    }

    /**
     * Button currently shown as selected, so it can be deselected when another format is picked.
     */
    public View selectedView;
    public int selectedFormatId;//选择了的规格id
    public FormatArr selectedFormat;//选择了的规格
    @BindView(R.id.closeImageView)
    public ImageView closeImageView;
    @BindView(R.id.formatLayout)
    public FlowLayout formatLayout;
}

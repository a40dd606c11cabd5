package app.ui.selection;

/**
 * 选择监听
 */
public interface SelectionListener {
    /**
     * 主要事件
     */
    void onPrimaryAction();

    /**
     * 次要事件
     */
    void onSecondaryAction();
}

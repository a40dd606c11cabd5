package app.page;

import android.view.View;

/**
 * Operations a page calls on its host to add or remove views and switch between loading, error and
 * content states.
 */
public interface ContentView {
  /**
   * 增加一个界面
   * @param view 界面
   */
  void addView(View view);

  /**
   * 移除一个界面
   * @param view 界面
   */
  void removeView(View view);

  /**
   * 显示信息
   * @param message 信息
   */
  void showMessage(String message);

  /**
   * 显示对话
   * @param title 标题
   * @param content 内容
   */
  void showDialog(String title, String content);

  /**
   * 显示加载指示器
   */
  void showLoading();

  /**
   * 隐藏加载指示器
   */
  void hideLoading();

  /**
   * 显示错误
   */
  void showError();

  /**
   * 显示内容
   */
  void showContent();
}

/*
 * Base for payment channels. pay stores the caller's callback and hands off to the subclass's
 * doPay, which reports the outcome through onSuccess, onCancel or onError. Each of those three
 * first calls onFinish. It then forwards to the callback, unless cancel has set the cancelled flag
 * or no callback is stored.
 */
package app.pay.channel;

import android.content.Context;

import pay.PayCallback;
import pay.PayHandler;

/**
 * 支付渠道抽象基类.
 */
public abstract class AbstractPayChannel implements PayHandler {


  /**
   * 支付回调.
   */
  public PayCallback callback;

  /**
   * 是否已经取消了支付.<br/>
   * 子类想要继承这一标志的话，在实现cancel方法的时候一定要要调用super.cancel().
   */
  public boolean cancelled = false;

  @Override
  public void cancel() {
    // Nothing in this class sets the flag back to false, so after cancel every later result on
    // this instance stops at the cancelled check.
    this.cancelled = true;
  }


  @Override
  public final void pay(Context ctx, Object payInfo, PayCallback callback) {
    // Stored before doPay because doPay may report at once, as a wrong payInfo type does, and the
    // forwarding methods read this field.
    this.callback = callback;
    doPay(ctx, payInfo);
  }

  /**
   * 支付.
   */
  public abstract void doPay(Context ctx, Object payInfo);

  /**
   * 支付失败时回调.<br/>
   * 本方法将在{@link #onFinish()}执行完成之后再触发{@link PayCallback#onError(String)}.<br/>
   *
   * @param errorPrompt 错误提示信息
   */
  public void onError(String errorPrompt) {
    // Runs ahead of the cancelled check, so subclass cleanup happens even for a cancelled payment.
    onFinish();

    if (this.cancelled) {
      return;
    }

    if (this.callback != null) {
      this.callback.onError(errorPrompt);
    }
  }

  /**
   * 支付取消时回调.<br/>
   * 本方法将在{@link #onFinish()}执行完成之后再触发{@link PayCallback#onCancel()}.<br/>
   */
  public void onCancel() {
    onFinish();

    if (this.cancelled) {
      return;
    }

    if (this.callback != null) {
      this.callback.onCancel();
    }
  }

  /**
   * 支付成功时回调.<br/>
   * 本方法将在{@link #onFinish()}执行完成之后再触发{@link PayCallback#onSuccess()}.<br/>
   */
  public void onSuccess() {
    onFinish();

    if (this.cancelled) {
      return;
    }

    if (this.callback != null) {
      this.callback.onSuccess();
    }
  }

  /**
   * 支付结束时回调.<br/>
   * 本回调会在调用{@link #onSuccess()},{@link #onCancel()}或{@link #onError(String)}时被调用.<br/>
   */
  public void onFinish() {

  }
}

/*
 * Popup that shows an actor's picture, name and HTML introduction. bindActor fills the picture and
 * name at once and passes the actor id to an ActorPresenter, which was built with this dialog as
 * its ActorListener. showActor renders the actor's content into a raw HTML template on a worker
 * thread and loads the result on the main thread. Dismissing the popup also destroys its web view.
 */
package app.vip.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brabezo.app.R;
import com.brabezo.www.app.video.vip.play.Actor;
import com.brabezo.www.app.video.vip.play.ActorPresenter;
import com.brabezo.www.other.view.AppWebView;

import app.navigation.RawHtmlLoader;
import app.time.ImageLoader;
import app.time.TaskManager;

public class ActorDialog extends SizedPopupWindow implements ActorListener {
    public View contentView;
    public AppWebView webView;
    public ActorPresenter presenter;
    public ActorDialog(Context context, int width, int height) {
        super(context, width, height);
        contentView = LayoutInflater.from(context)
                .inflate(R.layout.vip_video_info_actor, null);
        // The close layout goes through the overridden dismiss, so the web view is destroyed too.
        contentView.findViewById(R.id.closeLayout).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
        });
        webView = contentView.findViewById(R.id.webView);
        setContentView(contentView);
        // Created last, after the views exist, with this dialog passed in as its ActorListener.
        presenter = new ActorPresenter(this);
    }
    @Override
    public void showActor(Actor actor) {
        TaskManager.getInstance().runOnWorker(new Runnable() {
            @Override
            public void run() {
                // A null actor is rendered with an empty content string.
                final String html = new RawHtmlLoader().loadBody(contentView.getContext(),
                        actor != null ? actor.getContent() : "",
                        R.raw.vip_video_actor_introduction);
                TaskManager.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // Skipped once the popup is closed, because dismiss has already destroyed
                        // the web view.
                        if (isShowing()) {
                            webView.loadHtml(html);
                        }
                    }
                });
            }
        });
    }
    public void bindActor(@Nullable Actor actor) {
        ImageLoader.loadImageSimple(actor != null ? actor.getPic() : "",
                (ImageView)contentView.findViewById(R.id.headIconImageView));
        ((TextView)contentView.findViewById(R.id.nameTextView)).setText(
                actor != null ? actor.getName() : "");
        // Id 0 is requested when there is no actor.
        presenter.loadActor(actor != null ? actor.getActorId() : 0);
    }
    @Override
    public void dismiss() {
        super.dismiss();
        webView.destroyWebView();
    }
}

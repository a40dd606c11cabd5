package core.app.module.feature.video.vip;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.Video;

/**
 * Shows a video's badge on a TextView, the same badges as the VIP list cards: mark icons 1 to 3
 * show the item's own text, otherwise isVip 2 shows "VIP", and any other video hides the badge.
 */
public class VideoFlagBinder {

    public void bind(TextView textView, Video item) {
        switch (item.getMarkIco()) {
            case 1:
                textView.setVisibility(View.VISIBLE);
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setText(item.getMarkIcoStr());
                textView.setBackgroundResource(R.drawable.vip_video_flag_single);
                break;
            case 2:
                textView.setVisibility(View.VISIBLE);
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setText(item.getMarkIcoStr());
                textView.setBackgroundResource(R.drawable.vip_video_flag_first);
                break;
            case 3:
                textView.setVisibility(View.VISIBLE);
                textView.setTextColor(Color.parseColor("#06110F"));
                textView.setText(item.getMarkIcoStr());
                textView.setBackgroundResource(R.drawable.vip_video_flag_heat);
                break;
            default:
                if (item.getIsVip() == 2) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setTextColor(Color.parseColor("#29190D"));
                    textView.setText("VIP");
                    textView.setBackgroundResource(R.drawable.vip_video_flag_vip);
                } else {
                    textView.setVisibility(View.GONE);
                }
        }
    }
}

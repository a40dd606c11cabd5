/*
 * Binds each Feedback record to one feedback_list_item row: author nickname, submission time,
 * text, pictures and an optional reply block. Pictures fill as many of the row's image slots as
 * the record has, up to the number of slots. Rows are recycled, so every optional part has its
 * visibility set on both branches. That way a row never keeps pictures or a reply from an earlier
 * record.
 */
package com.brabezo.www.app.feedback.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.feedback.Feedback;

import com.cc.jzlibrary.login.Account;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import java.util.List;

import app.time.ImageLoader;

public class FeedBackListAdapter extends BaseQuickAdapter<Feedback, BaseViewHolder> {

    public FeedBackListAdapter(@Nullable List<Feedback> data)
    {
        super(R.layout.feedback_list_item, data);

    }

    @Override
    public void convert(@NonNull BaseViewHolder item, Feedback messageInfo) {

        Account account = messageInfo.getUserArr();

        // A missing account yields null text, which a TextView shows as empty.
        item.setText(R.id.userNameTextView, account!=null ? account.getNickname() : null);

        item.setText(R.id.addTimeTextView, messageInfo.getAddTimeStr());

        item.setText(R.id.contentTextView, messageInfo.getContent());

        ViewGroup picturesLayout = item.getView(R.id.image_Layout);

        List<String> pics = messageInfo.getPics();

        if(pics != null && pics.size() > 0)
        {
            picturesLayout.setVisibility(View.VISIBLE);

            // 隐藏没有图片的
            for(int i=0; i<picturesLayout.getChildCount(); i++)
            {
                View view = picturesLayout.getChildAt( i);

                // Slots fill in order. With 2 pictures and 3 child views, slots 0 and 1 show
                // images and slot 2 goes INVISIBLE, so it keeps its space in the layout. Pictures
                // beyond the child count are not shown.
                if(i < pics.size())
                {
                    view.setVisibility(View.VISIBLE);

                    // A non-image child within range is made visible, but nothing is loaded into
                    // it.
                    if(view instanceof ImageView)
                    {
                        ImageView imageView = (ImageView) view;

                        ImageLoader.loadImageSimple(pics.get( i), imageView);

                    }

                    continue;

                }

                view.setVisibility( View.INVISIBLE);
            }
        }
        else
        {
            // GONE rather than INVISIBLE, so a text-only entry takes no room for pictures.
            picturesLayout.setVisibility(View.GONE);
        }

        View replyLayout = item.getView(R.id.reply_layout);

        // The reply block appears only when a reply time exists; the reply text itself is not
        // checked.
        if(messageInfo.getReplyTimeStr() != null)
        {
            replyLayout.setVisibility(View.VISIBLE);

            item.setText(R.id.replyTimeTextView, messageInfo.getReplyTimeStr());

            item.setText(R.id.replyContent_textView, messageInfo.getReply());

        }
        else
        {
            replyLayout.setVisibility(View.GONE);
        }

    }
}

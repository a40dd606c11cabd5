/*
 * Binds each ConfigWeight to a ranking row showing its rank number, formatted vote total, name,
 * and a ProgressLinearLayout bar filled to the item's weight. The enabled flag chooses the
 * highlighted rank background and orange name colour instead of the plain ones.
 */
package com.brabezo.www.app.vote.v2.ranking;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.video.CountFormatter;
import app.vote.config.ConfigWeight;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.vote.ConfigArr;

import java.util.List;

public class RankingListAdapter extends BaseQuickAdapter<ConfigWeight, BaseViewHolder> {
    public RankingListAdapter(@Nullable List<ConfigWeight> data) {
        super(R.layout.vote_ranking_list_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ConfigWeight item) {
        // The ranking is shown one higher, so a ranking of 0 displays as "1".
        helper.setText(R.id.rankingTextView, String.valueOf(item.getConfig().getRanking() + 1));
        helper.getView(R.id.rankingTextView).setBackgroundResource(item.isEnabled() ? R.drawable.vote_ranking_list_item_ranking_top_three_text_bg : R.drawable.vote_ranking_list_item_ranking_text_bg);

        helper.setText(R.id.votesTextView, CountFormatter.formatIntCount(item.getConfig().getVoteTotal()));

        ConfigArr configArr = item.getConfig();
        {
            TextView textView = helper.getView(R.id.nameTextView);
            textView.setText(configArr.getName());
            textView.setTextColor(Color.parseColor(item.isEnabled() ? "#ffff5400" : "#666666"));
        }

        ProgressLinearLayout currentProgressLayout = helper.getView(R.id.currentProgressLayout);
        // The weight goes straight in as the bar fraction, so the fragment's scaling alone decides
        // how full each bar is.
        currentProgressLayout.setProgress(item.getWeight());
    }
}

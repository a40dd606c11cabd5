/*
 * Supplies the two review tabs, to-be-audited first and audit-failed second, each with its label
 * and its list fragment.
 */
package com.brabezo.www.app.video.verify;

import androidx.annotation.NonNull;

import app.ui.fragment.tagged.TaggedFragmentHolder;

import com.brabezo.app.R;
import com.brabezo.www.other.fragment.tab.app.AppTabFragment;

import java.util.ArrayList;
import java.util.List;

public class VerifyFragment extends AppTabFragment
{
    @NonNull
    @Override
    public List<TaggedFragmentHolder> getTabItems()
    {
        // New fragment instances are made on every call.
        List<TaggedFragmentHolder> taggedFragmentHolders = new ArrayList<TaggedFragmentHolder>();
        taggedFragmentHolders.add(new TaggedFragmentHolder(getString(R.string.video_verify_to_be_audited), new ToBeAuditedFragment()));
        taggedFragmentHolders.add(new TaggedFragmentHolder(getString(R.string.video_verify_audited_failed), new AuditFailedFragment()));

        return taggedFragmentHolders;
    }
}

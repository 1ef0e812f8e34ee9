// Stand-in for the zhy FlowLayout library (com.zhy.view.flowlayout, not served by any registry):
// TagFlowLayout shows the adapter's tags in a FlowLayout; a click on a tag toggles its selection
// (at most maxSelectCount at a time, -1 = no limit; with 1 a new click moves the selection) and
// calls the listeners. getSelectedList() gives the selected positions in ascending order.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * The selected positions are not saved in instance state here, so they are lost when the view is
 * recreated. The library's TagFlowLayout saves and restores them.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter mTagAdapter;
    private int mSelectedMax = -1;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Only a literal integer max_select written on this element in XML is read here. The
            // library reads it through obtainStyledAttributes, which would also pick up a value
            // set in a style.
            mSelectedMax = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "max_select", -1);
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    public void setMaxSelectCount(int count) {
        if (mSelectedView.size() > count && count >= 0) {
            mSelectedView.clear();
        }
        mSelectedMax = count;
    }

    public Set<Integer> getSelectedList() {
        return new TreeSet<>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            TagView frame = new TagView(getContext());
            tagView.setDuplicateParentStateEnabled(true);
            if (tagView.getLayoutParams() != null) {
                frame.setLayoutParams(generateLayoutParams(tagView.getLayoutParams()));
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                int m = (int) (5 * getResources().getDisplayMetrics().density + 0.5f);
                lp.setMargins(m, m, m, m);
                frame.setLayoutParams(lp);
            }
            tagView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            frame.addView(tagView);
            addView(frame);

            if (preChecked.contains(i) || adapter.setSelected(i, adapter.getItem(i))) {
                setChildChecked(i, frame);
            }
            tagView.setClickable(false);
            final int position = i;
            frame.setOnClickListener(v -> {
                doSelect(frame, position);
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(frame, position, TagFlowLayout.this);
                }
            });
        }
        mSelectedView.addAll(preChecked);
    }

    private void setChildChecked(int position, TagView view) {
        view.setChecked(true);
        mTagAdapter.onSelected(position, view.getTagView());
    }

    private void setChildUnChecked(int position, TagView view) {
        view.setChecked(false);
        mTagAdapter.unSelected(position, view.getTagView());
    }

    private void doSelect(TagView child, int position) {
        if (!child.isChecked()) {
            if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                Integer pre = mSelectedView.iterator().next();
                setChildUnChecked(pre, (TagView) getChildAt(pre));
                setChildChecked(position, child);
                mSelectedView.remove(pre);
                mSelectedView.add(position);
            } else {
                if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
                    return;
                }
                setChildChecked(position, child);
                mSelectedView.add(position);
            }
        } else {
            setChildUnChecked(position, child);
            mSelectedView.remove(position);
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }

    @Override
    public void onChanged() {
        mSelectedView.clear();
        changeAdapter();
    }
}

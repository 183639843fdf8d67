/*
 * Drives a search screen from a JSON string of hot keywords and from a saved history of past
 * searches. getInfo does nothing unless that string is non-empty; otherwise it parses it, styles
 * and pre-fills the SearchView's inner text field, installs the query listener and builds both
 * keyword panels. Submitting, tapping a hot keyword or a history entry, or calling mSearchText
 * while mState is 1 posts the term as a String on the default EventBus and finishes the activity.
 * All of these except the history tap first store the term in a list of at most 10 entries, saved
 * as JSON under "search_names".
 */
package com.valnedor.nutrition.base.presenter;

import android.app.Activity;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;
import com.valnedor.nutrition.base.response.SearchResponse;
import com.valnedor.nutrition.util.JsonUtil;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.view.WarpLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchPresenterImpl implements BodyReaderPresenter, OnHomeFinishedListener {
    private String name;
    /**
     * 0 while the field is empty after stripping spaces, 1 otherwise; set in onQueryTextChange and
     * read by mSearchText.
     */
    private int mState;
    private String mUid;
    private Activity activity;
    private SearchView mSearchView;
    private android.widget.TextView mSearchCancel;
    private WarpLinearLayout mSearchKetWordsLayout;
    private WarpLinearLayout mSearchViewLayout;
    private SearchResponse searchResponse;
    private android.support.v7.widget.SearchView.SearchAutoComplete mTextView;
    private String mData;
    /**
     * Search history, oldest first at index 0 and newest at the end; replaced by the saved list in
     * setLayoutData when one exists.
     */
    private List<String> mSearchNames;

    public SearchPresenterImpl(String name, String mData, WarpLinearLayout mSearchKetWordsLayout, WarpLinearLayout mSearchViewLayout, SearchView mSearchView, TextView mSearchCancel) {
        this.name = name;
        this.mData = mData;
        this.mSearchKetWordsLayout = mSearchKetWordsLayout;
        this.mSearchViewLayout = mSearchViewLayout;
        this.mSearchView = mSearchView;
        this.mSearchCancel = mSearchCancel;
    }

    @Override
    public void getInfo(Activity activity, boolean is) {
        this.activity = activity;
        mSearchNames = new ArrayList<>();
        if (!TextUtils.isEmpty(mData)) {
            searchResponse = new Gson().fromJson(mData, SearchResponse.class);
            if (searchResponse.getHot_keywords().size() > 0) {
                Log.e("111", "1111111-----" + searchResponse.getHot_keywords().get(0).getContent());
            }
            // search_src_text is the support SearchView's own text field, reached here to set its
            // colour, its 14dp size and the initial text.
            mTextView = mSearchView.findViewById(R.id.search_src_text);
            mTextView.setHintTextColor(activity.getResources().getColor(R.color.a_919191));
            mTextView.setTextColor(activity.getResources().getColor(R.color.a_919191));
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            mTextView.setText(name);
            mSearchView.setQueryHint(name);
            mSearchView.setOnQueryTextListener(new android.support.v7.widget.SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    // Spaces are trimmed and then removed throughout, so "a b " is submitted as
                    // "ab"; a blank query does nothing, and returning false leaves the
                    // SearchView's default handling in place.
                    name = s.trim();
                    if (!name.equals("")) {
                        name = name.replaceAll(" ", "");
                        // Moving a repeated term to the end keeps a single copy of it; when the
                        // list then holds 11 entries, the oldest one at index 0 is dropped.
                        if (mSearchNames.contains(name)) {
                            mSearchNames.remove(name);
                        }
                        mSearchNames.add(name);
                        if (mSearchNames.size() > 10) {
                            mSearchNames.remove(mSearchNames.get(0));
                        }
                        SPUtils.getInstance().put("search_names", JsonUtil.ListToJsonString(mSearchNames), true);
                        EventBus.getDefault().post(name);
                        activity.finish();
                    }
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    // Keeps the field free of spaces and at most 15 characters long: an
                    // 18-character entry is cut to its first 15 and the cursor is placed at 15.
                    // Rewriting the text fires this listener again, but the new text needs no
                    // further change, so it stops there.
                    name = s.replaceAll(" ", "");
                    if (name.length() > 15) {
                        name = name.substring(0, 15);
                        mTextView.setText(name);
                        mTextView.setSelection(15);
                    } else {
                        if (s.contains(" ")) {
                            mTextView.setText(name);
                            mTextView.setSelection(name.length());
                        }
                    }
                    // The cancel control reads "取消" (cancel) for an empty field and "搜索" (search)
                    // otherwise, matching mState.
                    if (name.equals("")) {
                        mState = 0;
                        mSearchCancel.setText("取消");
                    } else {
                        mState = 1;
                        mSearchCancel.setText("搜索");
                    }
                    return false;
                }
            });
            setLayoutData();
        }
    }

    private void setLayoutData() {
        mSearchKetWordsLayout.removeAllViews();
        // One item per hot keyword; the click posts the keyword's original content, while history
        // gets the trimmed text shown in the item.
        for (int i = 0; i < searchResponse.getHot_keywords().size(); i++) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_search_key_word, null, false);
            TextView title = view.findViewById(R.id.item_search_text);
            title.setText(searchResponse.getHot_keywords().get(i).getContent());
            int finalI = i;
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike submit, this adds the term without first removing an existing copy of
                    // it.
                    mSearchNames.add(title.getText().toString().trim());
                    if (mSearchNames.size() > 10) {
                        mSearchNames.remove(mSearchNames.get(0));
                    }
                    SPUtils.getInstance().put("search_names", JsonUtil.ListToJsonString(mSearchNames), true);
                    EventBus.getDefault().post(searchResponse.getHot_keywords().get(finalI).getContent());
                    activity.finish();
                }
            });
            mSearchKetWordsLayout.addView(view);
        }
        // History is loaded after the hot-keyword listeners are created; they read the field
        // mSearchNames when clicked, so they see the loaded list. With nothing saved, the empty
        // list from getInfo stays and the history panel is left as it was.
        String string = SPUtils.getInstance().getString("search_names", "");
        if (!TextUtils.isEmpty(string)) {
            mSearchNames = JsonUtil.JsonToListString(string);
            mSearchViewLayout.removeAllViews();
            for (int i = 0; i < mSearchNames.size(); i++) {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_search_key_word, null, false);
                TextView view1 = view.findViewById(R.id.item_search_text);
                view1.setText(mSearchNames.get(i));
                mSearchViewLayout.addView(view);
                int finalI = i;
                // A history tap posts the stored term and finishes without reordering or saving
                // the history.
                view1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventBus.getDefault().post(mSearchNames.get(finalI));
                        activity.finish();
                    }
                });
            }
        }
    }

    /**
     * In state 0 only the activity is closed; in state 1 the current field text, already stripped
     * of spaces by onQueryTextChange, is moved to the end of history, capped at 10, saved and
     * posted.
     */
    public void mSearchText() {
        if (mState == 0) {
            activity.finish();
        } else if (mState == 1) {
            mSearchNames.remove(name);
            mSearchNames.add(name);
            if (mSearchNames.size() > 10) {
                mSearchNames.remove(mSearchNames.get(0));
            }
            SPUtils.getInstance().put("search_names", JsonUtil.ListToJsonString(mSearchNames), true);
            EventBus.getDefault().post(name);
            activity.finish();
        }
    }

    /**
     * Empty bodies: all data here comes from the JSON string passed to the constructor.
     */
    @Override
    public void onSuccess(int tag, int page, String data) {

    }

    @Override
    public void getSuccess(String data) {

    }

    @Override
    public void onFailed(int tag, int falCode, String data) {

    }

    @Override
    public void onDestroy() {
    }
}

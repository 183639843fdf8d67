/*
 * The fragment asks the presenter for the articles in initData. When the presenter calls
 * setlanguage with the JSON text, the fragment parses it into FacmsBeen list entries and shows
 * them through LanguageAdapter. A long click on an item opens a bottom popup. Tapping either of
 * its two buttons starts a UMeng share of the article link to WeChat, sends a share record to the
 * server and closes the popup. The presenter is the only state kept between calls.
 */
package com.valnedor.nutrition.mHome.fragment;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseFragment;
import com.valnedor.nutrition.mHome.adapter.LanguageAdapter;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
import com.valnedor.nutrition.mHome.been.UserShareBeen;
import com.valnedor.nutrition.mHome.presenter.LanguagePresenterLmpl;
import com.valnedor.nutrition.mHome.view.LanguageView;
import com.valnedor.nutrition.mMy.been.FacmsBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.util.WXshare;

import java.util.List;

/**
 * Tab 1 (了解) of MainActivity: the published articles, loaded through LanguagePresenterLmpl, each
 * with a share icon that offers WeChat friends or moments.
 */
public class LanguageFragment extends BaseFragment implements LanguageView {
    private RecyclerView recycler;
    private LanguagePresenterLmpl languagePresenter;

    @Override
    protected int setContentView() {
        return R.layout.fragment_language;
    }

    @Override
    protected void initView() {
        // This uses getView(), so it needs the fragment's root view to exist already.
        recycler = getView().findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initData() {
        // The presenter is created once and kept, so later initData calls reuse it and only send a
        // new request.
        if (languagePresenter == null) {
            languagePresenter = new LanguagePresenterLmpl(this);
        }
        languagePresenter.getlanguage(getActivity());
    }

    @Override
    public void setlanguage(String jsonString) {
        // The text is parsed as FacmsBeen.DataBean, not FacmsBeen, so it must be shaped like the
        // inner data object; the list is final because the long-click listener reads from it by
        // position.
        final List<FacmsBeen.DataBean.ListBean> list = new Gson().fromJson(jsonString, FacmsBeen.DataBean.class).getList();
        // Each callback builds a new adapter, which replaces the previous one and its data.
        LanguageAdapter adapter = new LanguageAdapter(getActivity(), list);
        adapter.setOnItemLongClickListener(new LanguageAdapter.Listener() {
            @Override
            public void setOnLongClick(View view, int position) {
                // position indexes the same list that the adapter shows, so the item that was
                // pressed is the one shared.
                share(view, list.get(position));
            }
        });
        recycler.setAdapter(adapter);
    }

    private void share(View anchor, FacmsBeen.DataBean.ListBean article) {
        View shareView = LayoutInflater.from(getActivity()).inflate(R.layout.sharepup, null);
        // With focusable true, the popup takes touches and the back key; together with the
        // transparent background and the outside-touchable flag, a touch outside the popup
        // dismisses it.
        final PopupWindow popupWindow = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        // Placed at the bottom of the anchor's window; the anchor is used only to find that
        // window.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // The same href goes into both the shared web media and the server record, so the two
        // always match.
        String href = "http://app.sharehost.example/pages/communication/article-detail-share?id=" + article.getId();
        final UMWeb web = new UMWeb(href);
        web.setTitle(article.getTitle());
        web.setDescription(article.getDescription());
        // The share is recorded on the server, as for the articles of the other screens.
        final UserShareBeen shareBeen = new UserShareBeen();
        shareBeen.setHref(href);
        // Module 12 and share type 0 are the codes sent for this screen; the channel is filled in
        // later, once a button is tapped.
        shareBeen.setModule(12);
        shareBeen.setShareContent(article.getDescription());
        shareBeen.setShareTitle(article.getTitle());
        shareBeen.setShareType(0);
        // uid is read when the popup opens, not when a button is tapped, and whatever SPUtils
        // returns is sent as it is.
        shareBeen.setUserId(SPUtils.getInstance().getString("uid"));
        View.OnClickListener onShare = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any view id other than R.id.weixin, which here can only be R.id.pyq, shares to
                // WeChat moments.
                new ShareAction(getActivity())
                        .setPlatform(v.getId() == R.id.weixin ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(WXshare.shareListener)
                        .share();
                // The record is sent right after the share starts, not in the share callback, so
                // it is sent whether or not the share completes.
                shareBeen.setShareChannel(v.getId() == R.id.weixin ? "微信好友" : "微信朋友圈");
                // Both outcomes are ignored, so the user sees nothing whatever the server answers.
                RetrofitRequest.usersharingrecord(shareBeen, new ApiDataCallBack<DoctorPayBeen>() {
                    @Override
                    public void onSuccess(DoctorPayBeen data) {
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                    }
                });
                // The popup is dismissed at once, without waiting for the share or the record
                // request to finish.
                popupWindow.dismiss();
            }
        };
        // One listener serves both buttons and tells them apart by view id.
        shareView.findViewById(R.id.weixin).setOnClickListener(onShare);
        shareView.findViewById(R.id.pyq).setOnClickListener(onShare);
    }
}

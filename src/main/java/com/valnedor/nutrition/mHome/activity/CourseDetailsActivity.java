/*
 * Shows one course's details and lets the user play a preview, collect the course, share it to
 * WeChat, open a consult chat or go on to an order; it also offers a VIP upsell. initView reads
 * the course id from the intent, wires the click handlers and asks the server for the user's VIP
 * status. initData fetches the course by that id and fills the texts, lists and price fields. The
 * handlers read state that initData writes: prices, thumbnail and the purchase button's label. The
 * share popup dims the window through lp, and touchoutsidedismiss undims it when the popup closes.
 */
package com.valnedor.nutrition.mHome.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.login.activity.LoginActivity;
import com.valnedor.nutrition.mHome.adapter.CoursePeopleAdapter;
import com.valnedor.nutrition.mHome.adapter.CourseVideoAdapter;
import com.valnedor.nutrition.mHome.adapter.CurrAdapter;
import com.valnedor.nutrition.mHome.been.CommentBeen;
import com.valnedor.nutrition.mHome.been.CourseDetailsBeen;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
import com.valnedor.nutrition.mHome.been.FreePlayBeen;
import com.valnedor.nutrition.mHome.been.UserShareBeen;
import com.valnedor.nutrition.mMy.activity.MynoVipActivity;
import com.valnedor.nutrition.mMy.been.VipsBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.util.GlideLoadUtils;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.util.WXshare;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

public class CourseDetailsActivity extends BaseActivity {

    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.author)
    TextView author;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.oldprice)
    TextView oldprice;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.synopsis)
    TextView synopsis;
    @BindView(R.id.currrecy)
    RecyclerView currrecy;
    @BindView(R.id.currlin)
    LinearLayout currlin;
    @BindView(R.id.peoplerecy)
    RecyclerView peoplerecy;
    @BindView(R.id.peoplelin)
    LinearLayout peoplelin;
    @BindView(R.id.courserecy)
    RecyclerView courserecy;
    @BindView(R.id.courselinear)
    LinearLayout courselinear;
    @BindView(R.id.collectimg)
    ImageView collectimg;
    @BindView(R.id.purchas)
    TextView purchas;
    @BindView(R.id.openvip)
    TextView openvip;
    /**
     * Course id taken from the "id" extra; every request here and both share links are built from
     * it.
     */
    private String id;
    /**
     * Cover image URL stored by initData and handed to the order screen.
     */
    private String thumbnail;
    /**
     * Window attributes captured when the share popup opens; the dismiss listener writes them back
     * with full opacity.
     */
    private  WindowManager.LayoutParams lp;
    /**
     * Collect flag from the details response, read only to pick the collect icon.
     */
    private int collectStatus;
    /**
     * Price to charge, as the server's string; it stays null until the details arrive, and the
     * purchase handler checks for that.
     */
    String prices;
    @Override
    protected void initView() {
        // Read before any listener or request uses it, so every later call carries this course id.
        id = getIntent().getStringExtra("id");
       buck.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               finish();
           }
       });
       share.setVisibility(View.VISIBLE);
       share.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Users without a stored sso_tk token are sent to login, and the handler returns
               // before the window is dimmed or lp is set.
               if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))){
                   Intent intent = new Intent(getActivity(), LoginActivity.class);
                   startActivity(intent);
                   return;
               }else {
                   lp = getWindow().getAttributes();
               }
               // The window is dimmed to 30% while the popup shows; touchoutsidedismiss sets alpha
               // back to 1 through the same lp.
               lp.alpha = 0.3f;
               getWindow().setAttributes(lp);
               View vi=LayoutInflater.from(CourseDetailsActivity.this).inflate(R.layout.sharepup,null);
               // Full width, height wrapped to its content, and focusable, so the popup takes key
               // and touch input while it is open.
               PopupWindow popupWindow=new PopupWindow(vi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
               popupWindow.setBackgroundDrawable(new ColorDrawable(0));
               popupWindow.setOnDismissListener(touchoutsidedismiss);
               // With a background drawable set, an outside touch closes the popup and fires
               // touchoutsidedismiss; the BitmapDrawable set next replaces the ColorDrawable.
               popupWindow.setOutsideTouchable(true);
               popupWindow.setBackgroundDrawable(new BitmapDrawable());

               popupWindow.showAtLocation(vi, Gravity.BOTTOM, 0, 0);
               ImageView weixin =vi.findViewById(R.id.weixin);
               ImageView pyq =vi.findViewById(R.id.pyq);
               // The link carries the course id and flag=1; the same URL is stored in the share
               // record below.
               UMWeb web = new UMWeb("http://app.course-share.example/pages/video/course-detail-share?courseId="+id+"&flag=1");
               // Title and description are copied from the views at the moment the popup opens, so
               // they reflect whatever initData has shown by then.
               web.setTitle(name.getText().toString());//标题
               web.setDescription(synopsis.getText().toString());//描述
               // Server-side record of the share, sent after either button is tapped; module, type
               // and user id are fixed here, and only the channel changes per button.
               UserShareBeen userShareBeen = new UserShareBeen();
               userShareBeen.setHref("http://app.course-share.example/pages/video/course-detail-share?courseId="+id+"&flag=1");
               userShareBeen.setModule(3);
               userShareBeen.setShareContent(synopsis.getText().toString());
               userShareBeen.setShareTitle(name.getText().toString());
               userShareBeen.setShareType(0);
               userShareBeen.setUserId(SPUtils.getInstance().getString("uid"));
               weixin.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       // The share goes through the WEIXIN platform with WXshare.shareListener as
                       // callback; the record is posted right after, without waiting for the share
                       // to finish.
                       new ShareAction(CourseDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                               .withMedia( web )
                               .setCallback(WXshare.shareListener).share();
                       // Both buttons share this one record object, so the channel set last is the
                       // one that gets posted.
                       userShareBeen.setShareChannel("微信好友");

                       // The server's reply and any error are both ignored; the share goes ahead
                       // either way.
                       RetrofitRequest.usersharingrecord(userShareBeen, new ApiDataCallBack<DoctorPayBeen>() {
                           @Override
                           public void onSuccess(DoctorPayBeen result) {

                           }

                           @Override
                           public void onError(String errorCode, String errorMessage) {

                           }
                       });

                   }
               });
               pyq.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       new ShareAction(CourseDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                               .withMedia( web )
                               .setCallback(WXshare.shareListener).share();
                       userShareBeen.setShareChannel("微信朋友圈");
                       RetrofitRequest.usersharingrecord(userShareBeen, new ApiDataCallBack<DoctorPayBeen>() {
                           @Override
                           public void onSuccess(DoctorPayBeen result) {

                           }

                           @Override
                           public void onError(String errorCode, String errorMessage) {

                           }
                       });
                   }
               });
           }
       });
       collectimg.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Sends the course id with type 1; only a reply code of 0 switches the icon to the
               // collected image, and other codes or errors leave it unchanged.
               RetrofitRequest.usercollect(id, 1, new ApiDataCallBack<CommentBeen>() {
                   @Override
                   public void onSuccess(CommentBeen result) {
                       if (result.getCode() == 0){
                           collectimg.setBackgroundResource(R.mipmap.videocokkect);
                       }
                   }

                   @Override
                   public void onError(String errorCode, String errorMessage) {

                   }
               });
           }
       });
       purchas.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The label doubles as the mode switch: initData sets it to "免费咨询" when the course
               // price is "0.00", and then the button opens the chat screen built by
               // MQIntentBuilder instead of an order.
               if (purchas.getText().toString().equals("免费咨询")){
                   Intent intent3 = new MQIntentBuilder(CourseDetailsActivity.this).build();
                   startActivity(intent3);
               }else {
                   // Until the details have arrived there is no price to buy at: ask for them again.
                   if (prices == null){
                       Toast.makeText(CourseDetailsActivity.this, "课程信息加载失败", Toast.LENGTH_SHORT).show();
                       // A new details request runs here; once it succeeds prices is set, and the
                       // next tap goes through to the order screen.
                       initData();
                       return;
                   }
                   // The order screen gets the cover URL, id, shown title, the price to charge
                   // (the preferential one when there is one) and the synopsis.
                   Intent intent = new Intent(CourseDetailsActivity.this, CourseOrderActivity.class);
                   intent.putExtra("thumbnail",thumbnail);
                   intent.putExtra("id",id);
                   intent.putExtra("name",name.getText().toString());
                   intent.putExtra("price",prices);
                   intent.putExtra("synopsis",synopsis.getText().toString());
                   startActivity(intent);
               }

           }
       });
        // A vip value of 0 makes openvip a link to login or the VIP page, and any other value
        // hides it; an error leaves the button as the layout defines it.
        RetrofitRequest.userCombo(new ApiDataCallBack<VipsBeen>() {
            @Override
            public void onSuccess(VipsBeen result) {
                if ((result.getData().getVip()==0)){
                    openvip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Login state is checked when the button is tapped, not when the VIP
                            // reply arrives.
                            if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))){
                                Intent intent = new Intent(CourseDetailsActivity.this.getActivity(), LoginActivity.class);
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(CourseDetailsActivity.this.getActivity(), MynoVipActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                }else {
                    openvip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    @Override
    protected void initData() {
        // Every part of the screen below is filled from this one reply; on failure only the
        // server's error message is toasted.
        RetrofitRequest.coursedetails(id, new ApiDataCallBack<CourseDetailsBeen>() {
            @Override
            public void onSuccess(CourseDetailsBeen result) {
                CourseDetailsBeen.DataBean data = result.getData();
                collectStatus = data.getCollectStatus();//收藏状态
                author.setText("作者·"+data.getAuthor());
                name.setText(data.getTitle());
                // Only status 1 switches to the collected icon; other values keep the layout's
                // icon.
                if (collectStatus == 1){
                    collectimg.setBackgroundResource(R.mipmap.videocokkect);
                }
                thumbnail = data.getThumbnail();
                GlideLoadUtils.getInstance().glideLoad(CourseDetailsActivity.this,data.getThumbnail(),img);
                // Tapping the cover asks for a free play of this course; a code of 0 opens
                // PlayVideoActivity with the returned video id, play auth and cover URL, and any
                // other code toasts the server's message.
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RetrofitRequest.freeplay(data.getId(), new ApiDataCallBack<FreePlayBeen>() {
                            @Override
                            public void onSuccess(FreePlayBeen result) {
                                if (result.getCode() == 0){
                                    Intent intent = new Intent(CourseDetailsActivity.this, PlayVideoActivity.class);
                                    intent.putExtra("videoid",result.getData().getVideoId());
                                    intent.putExtra("playauth",result.getData().getPlayAuth());
                                    intent.putExtra("url",result.getData().getCoverUrl());
                                    startActivity(intent);
                                }else {
                                    Toast.makeText(CourseDetailsActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                                }

                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {

                            }
                        });
                    }
                });
                // Example: preferential "49.00" and price "99.00" show ¥49.00, with ¥99.00 in the
                // now-visible old price, and prices becomes "49.00"; with no preferential price,
                // only ¥99.00 shows and prices is "99.00".
                String preferentialPrice = data.getPreferentialPrice();
                if (preferentialPrice == null){
                    price.setText("¥"+data.getPrice());
                    prices = data.getPrice();
                }else {
                    oldprice.setVisibility(View.VISIBLE);
                    price.setText("¥"+preferentialPrice);
                    oldprice.setText("¥"+data.getPrice());
                    prices=preferentialPrice;
                }
                // Free mode depends on the original price only, and only on the exact text "0.00";
                // a preferential price of zero does not switch the label.
                if (data.getPrice().equals("0.00")){
                    purchas.setText("免费咨询");
                }
                synopsis.setText(data.getSynopsis());
                count.setText("共有"+data.getPlayNumber()+"人观看了这个视频");
                //当前矫正
                List<CourseDetailsBeen.DataBean.CorrespondingVideoBean> correspondingVideo = data.getCorrespondingVideo();
                // Each of the three sections is hidden as a whole when its list is empty;
                // otherwise it gets a layout manager and its adapter.
                if (correspondingVideo.size()==0){
                    currlin.setVisibility(View.GONE);
                }else {
                    currrecy.setLayoutManager(new LinearLayoutManager(CourseDetailsActivity.this,LinearLayoutManager.VERTICAL,false));
                    CurrAdapter currAdapter = new CurrAdapter(CourseDetailsActivity.this, correspondingVideo);
                    currrecy.setAdapter(currAdapter);
                }
                //适合人群
                List<String> forPeoples = data.getForPeoples();
                if (forPeoples.size()==0){
                    peoplelin.setVisibility(View.GONE);
                }else {
                    peoplerecy.setLayoutManager(new LinearLayoutManager(CourseDetailsActivity.this,LinearLayoutManager.VERTICAL,false));
                    CoursePeopleAdapter coursePeopleAdapter = new CoursePeopleAdapter(CourseDetailsActivity.this, forPeoples);
                    peoplerecy.setAdapter(coursePeopleAdapter);
                }
                //相关视频
                List<CourseDetailsBeen.DataBean.VideoListBean> videoList = data.getVideoList();
                if (videoList.size()==0){
                    courselinear.setVisibility(View.GONE);
                }else {
                    // Related videos scroll horizontally, and the adapter is wrapped in
                    // RecyclerAdapterWithHF to get item clicks.
                    courserecy.setLayoutManager(new LinearLayoutManager(CourseDetailsActivity.this,LinearLayoutManager.HORIZONTAL,false));
                    CourseVideoAdapter courseVideoAdapter = new CourseVideoAdapter(CourseDetailsActivity.this, videoList);
                    RecyclerAdapterWithHF adapter = new RecyclerAdapterWithHF(courseVideoAdapter);
                    courserecy.setAdapter(adapter);
                    adapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
                            // No header or footer is added here, so the click position indexes
                            // videoList directly; the play flow is the same as for the cover
                            // image.
                            RetrofitRequest.freeplay(videoList.get(position).getId(), new ApiDataCallBack<FreePlayBeen>() {
                                @Override
                                public void onSuccess(FreePlayBeen result) {
                                    if (result.getCode() == 0){
                                        Intent intent = new Intent(CourseDetailsActivity.this, PlayVideoActivity.class);
                                        intent.putExtra("videoid",result.getData().getVideoId());
                                        intent.putExtra("playauth",result.getData().getPlayAuth());
                                        intent.putExtra("url",result.getData().getCoverUrl());
                                        startActivity(intent);
                                    }else {
                                        Toast.makeText(CourseDetailsActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                                    }

                                }

                                @Override
                                public void onError(String errorCode, String errorMessage) {

                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                Toast.makeText(CourseDetailsActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Restores full opacity when the share popup closes; it uses the lp stored by the share click,
     * which is always set before the popup is shown.
     */
    public PopupWindow.OnDismissListener touchoutsidedismiss = new PopupWindow.OnDismissListener(){

        @Override
        public void onDismiss() {
            lp.alpha = 1f;//0.0-1.0
            getWindow().setAttributes(lp);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views in this activity's content view.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // Layout resource for this screen, returned on request through the BaseActivity hook.
        return R.layout.activity_course_details;
    }

    @Override
    protected void statusIconCollor() {

    }
}

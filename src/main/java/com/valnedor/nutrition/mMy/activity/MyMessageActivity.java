/*
 * Shows the user's message notifications and opens each one according to its item type: type 0 in
 * MessageDetailsActivity, type 1 as a doctor reply and type 4 as a web page; any other type does
 * nothing. Apart from binding views and sending a page-tracking event, the activity requests the
 * list again in onResume, so the list is fetched each time the screen returns to the foreground.
 * For types 1 and 4 the message id is also sent to messagedetailsNotification after the target
 * screen starts, and that result is ignored.
 */
package com.valnedor.nutrition.mMy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.http.YiSplicing;
import com.valnedor.nutrition.mHome.been.BurypointBeen;
import com.valnedor.nutrition.mHome.been.LabelSuccessBeen;
import com.valnedor.nutrition.mMy.adapter.MyMessageAdapter;
import com.valnedor.nutrition.mMy.been.MessageBeen;
import com.valnedor.nutrition.mMy.been.MessageDetailsBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.util.SystemUtil;
import com.valnedor.nutrition.web.WebViewActivity;

import java.util.HashMap;
import java.util.List;

public class MyMessageActivity extends BaseActivity {


    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void initView() {
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        RetrofitRequest.buryingpoint(new BurypointBeen("消息中心", SPUtils.getInstance().getString("uid"),
                SystemUtil.getSystemModel(),1), new ApiDataCallBack<LabelSuccessBeen>() {
            @Override
            public void onSuccess(LabelSuccessBeen labelSuccessBeen) {

            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    @Override
    protected void initData() {

        RetrofitRequest.messageNotification(new ApiDataCallBack<MessageBeen>() {
            @Override
            public void onSuccess(MessageBeen messageBeen) {
                // data is handed to MyMessageAdapter and also read by the click listener, so a
                // position picks the message in the tapped row.
                List<MessageBeen.DataBean> data = messageBeen.getData();
                recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                // A new adapter is built for each response, so every resume rebuilds the whole
                // list.
                MyMessageAdapter adapter = new MyMessageAdapter(MyMessageActivity.this,data);
                RecyclerAdapterWithHF recyclerAdapter = new RecyclerAdapterWithHF(adapter);
                recycler.setAdapter(recyclerAdapter);
                recyclerAdapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
                        // The three checks are separate ifs, but a message has one type, so at
                        // most one branch runs per tap.
                        if (data.get(position).getItemType() == 0){
                            Intent intent = new Intent(MyMessageActivity.this.getActivity(),
                                    MessageDetailsActivity.class);
                            intent.putExtra("id",data.get(position).getId());
                            startActivity(intent);
                        }

                        if (data.get(position).getItemType() == 1){
                            Intent intent = new Intent(MyMessageActivity.this.getActivity(),
                                    DoctorReplyActivity.class);
                            // Unlike type 0, this passes getItemId, the id of the referred item,
                            // not the message's own id.
                            intent.putExtra("id",data.get(position).getItemId());
                            startActivity(intent);

                            // Sent after startActivity with empty callbacks, so the reply screen
                            // opens whether or not this call succeeds.
                            RetrofitRequest.messagedetailsNotification(data.get(position).getId(), new ApiDataCallBack<MessageDetailsBeen>() {
                                @Override
                                public void onSuccess(MessageDetailsBeen messageDetailsBeen) {

                                }

                                @Override
                                public void onError(String errorCode, String errorMessage) {

                                }
                            });
                        }

                        if (data.get(position).getItemType() == 4){
                            // The session values are read from SPUtils on each tap, so they follow
                            // the current stored uid and sso_tk.
                            HashMap<String, String> map = new HashMap<>();
                            String token = SPUtils.getInstance().getString("sso_tk");
                            map.put("userId", SPUtils.getInstance().getString("uid"));
                            map.put("token", token);
                            map.put("platform", "ios");

                            // The payload is a path with a query; the user's session is appended to it
                            String payload = String.valueOf(data.get(position).getPayload());
                            // A payload without a leading slash is dropped and the tap does
                            // nothing; a null payload becomes "null" through String.valueOf and is
                            // dropped too. Example: "/article?id=9" becomes the fixed host, then
                            // "/article?id=9&", then the string YiSplicing.httpParams builds from
                            // map.
                            if (!payload.startsWith("/")) {
                                return;
                            }
                            String url = "https://app.healthportal.example" + payload + "&" +
                                    YiSplicing.httpParams(map);

                            Intent intent = WebViewActivity.newIntent(MyMessageActivity.this.getActivity(), url, 3
                                    , data.get(position).getTitle());
                            // The page shares the linked item, so its id goes as the share id.
                            intent.putExtra("id",""+data.get(position).getItemId());
                            startActivity(intent);

                            // Runs only when the payload passed the check, since the early return
                            // above skips it.
                            RetrofitRequest.messagedetailsNotification(data.get(position).getId(), new ApiDataCallBack<MessageDetailsBeen>() {
                                @Override
                                public void onSuccess(MessageDetailsBeen messageDetailsBeen) {

                                }

                                @Override
                                public void onError(String errorCode, String errorMessage) {

                                }
                            });
                        }

                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // Shows the server's message and leaves the previous list in place.
                Toast.makeText(MyMessageActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void statusIconCollor() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

}

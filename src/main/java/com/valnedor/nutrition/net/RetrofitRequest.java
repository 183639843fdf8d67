/*
 * Wraps each backend endpoint the app calls in a static method that builds a RequestManager
 * service from the shared Retrofit instance, enqueues the call asynchronously and reports the
 * outcome through an ApiDataCallBack. Whenever any HTTP response arrives, a small per-type helper
 * hands its body to listener.onSuccess, so a non-2xx status reaches onSuccess with a null body;
 * messageNotification is the one place that filters this out. Transport errors and bodies the
 * converter cannot parse go to the shared failed helper, which logs and calls onError with code
 * "-1". Many requests also add the "uid" read from SPUtils at call time, or fixed arguments the
 * caller cannot change. One upload goes through HttpRequestPresenter instead of Retrofit and
 * reports to an OnHomeFinishedListener.
 */
package com.valnedor.nutrition.net;

import android.app.Activity;
import android.util.Log;

import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;
import com.valnedor.nutrition.http.HttpRequestPresenter;
import com.valnedor.nutrition.http.IRequestCallBack;
import com.valnedor.nutrition.login.module.LoginInfoResponse;
import com.valnedor.nutrition.mHome.been.APPUpLoadBeen;
import com.valnedor.nutrition.mHome.been.ArticleBeen;
import com.valnedor.nutrition.mHome.been.AssessGjbzBeen;
import com.valnedor.nutrition.mHome.been.AvailBeen;
import com.valnedor.nutrition.mHome.been.AvailableBeen;
import com.valnedor.nutrition.mHome.been.BodydevelopBeen;
import com.valnedor.nutrition.mHome.been.BurypointBeen;
import com.valnedor.nutrition.mHome.been.ComVisionBeen;
import com.valnedor.nutrition.mHome.been.CommentBeen;
import com.valnedor.nutrition.mHome.been.CommunalBeen;
import com.valnedor.nutrition.mHome.been.ConsultReportBeen;
import com.valnedor.nutrition.mHome.been.CourseDetailsBeen;
import com.valnedor.nutrition.mHome.been.DetectUserADDBeen;
import com.valnedor.nutrition.mHome.been.DetectionuserBeen;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
import com.valnedor.nutrition.mHome.been.FreePlayBeen;
import com.valnedor.nutrition.mHome.been.FunQuestBeen;
import com.valnedor.nutrition.mHome.been.FunctionDeteBeen;
import com.valnedor.nutrition.mHome.been.InvitBeen;
import com.valnedor.nutrition.mHome.been.LabelSuccessBeen;
import com.valnedor.nutrition.mHome.been.LabelTagsBeen;
import com.valnedor.nutrition.mHome.been.MovenPostureBeen;
import com.valnedor.nutrition.mHome.been.MovenmentBeen;
import com.valnedor.nutrition.mHome.been.NutritionAnswBeen;
import com.valnedor.nutrition.mHome.been.NutritionBeen;
import com.valnedor.nutrition.mHome.been.PhysicalDetailsBeen;
import com.valnedor.nutrition.mHome.been.PostCommentBeen;
import com.valnedor.nutrition.mHome.been.PosterBeen;
import com.valnedor.nutrition.mHome.been.PostoreBeen;
import com.valnedor.nutrition.mHome.been.PostoreListBeen;
import com.valnedor.nutrition.mHome.been.PricemanageBeen;
import com.valnedor.nutrition.mHome.been.QuestionnairBeen;
import com.valnedor.nutrition.mHome.been.SearchBeen;
import com.valnedor.nutrition.mHome.been.SearchSyshotBeen;
import com.valnedor.nutrition.mHome.been.SporeTestBeen;
import com.valnedor.nutrition.mHome.been.SporttextViewBeen;
import com.valnedor.nutrition.mHome.been.SquareBeen;
import com.valnedor.nutrition.mHome.been.SquareDetailsBeen;
import com.valnedor.nutrition.mHome.been.SybannerVideoBeen;
import com.valnedor.nutrition.mHome.been.UserShareBeen;
import com.valnedor.nutrition.mHome.been.VideoListBeen;
import com.valnedor.nutrition.mHome.been.VisionPageBeen;
import com.valnedor.nutrition.mMy.been.AppRecommendBeen;
import com.valnedor.nutrition.mMy.been.DoctorListBeen;
import com.valnedor.nutrition.mMy.been.DouctorReplyBeen;
import com.valnedor.nutrition.mMy.been.FacmsBeen;
import com.valnedor.nutrition.mMy.been.HealthBeen;
import com.valnedor.nutrition.mMy.been.HealthrecoBeen;
import com.valnedor.nutrition.mMy.been.MessageBeen;
import com.valnedor.nutrition.mMy.been.MessageDetailsBeen;
import com.valnedor.nutrition.mMy.been.MyCouseBeen;
import com.valnedor.nutrition.mMy.been.MyDevelopBeen;
import com.valnedor.nutrition.mMy.been.MyExpertBeen;
import com.valnedor.nutrition.mMy.been.MyFacBeen;
import com.valnedor.nutrition.mMy.been.MyNutritionBeen;
import com.valnedor.nutrition.mMy.been.MyPersonFunBeen;
import com.valnedor.nutrition.mMy.been.MyPostureBeen;
import com.valnedor.nutrition.mMy.been.MySportBeen;
import com.valnedor.nutrition.mMy.been.MyVideoBeen;
import com.valnedor.nutrition.mMy.been.MyVipBeen;
import com.valnedor.nutrition.mMy.been.MyVisionBeen;
import com.valnedor.nutrition.mMy.been.UpLoadBeen;
import com.valnedor.nutrition.mMy.been.UserCollectBeen;
import com.valnedor.nutrition.mMy.been.UserOrderBeen;
import com.valnedor.nutrition.mMy.been.UserOrderPutBeen;
import com.valnedor.nutrition.mMy.been.UserPraiseBeen;
import com.valnedor.nutrition.mMy.been.VipsBeen;
import com.valnedor.nutrition.pay.been.AlipayBeen;
import com.valnedor.nutrition.pay.been.WXPayBeen;
import com.valnedor.nutrition.util.LogUtils;
import com.valnedor.nutrition.util.MD5Util;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.util.SystemUtil;
import com.valnedor.nutrition.util.ToastUtils;
import com.valnedor.nutrition.web.been.ObtainBeen;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every member is static and the class has no fields, so callers use it without an instance;
 * between calls the only state consulted is the Retrofit singleton and the stored uid.
 */
public class RetrofitRequest {

    /** A request that could not reach the backend: logs why and tells its listener. */
    private static void failed(ApiDataCallBack<?> listener, Throwable t) {
        // String.valueOf turns a null exception message into the text "null", so the log call
        // always receives a non-null string even for exceptions created without a message.
        Log.i("awdwdaw", String.valueOf(t.getMessage()));
        // Every transport failure gets the same code "-1" and the same fixed user-facing text, so
        // a listener cannot tell a timeout from a missing connection or an unparseable body; it
        // can only tell that no usable HTTP response arrived.
        listener.onError("-1", "网络请求失败");
    }


    /**
     * Requests the article data with no arguments and no uid; the result goes through the
     * lowercase helper mysub, which differs from this public entry only in the case of its first
     * letter.
     */
    public static void Mysub(ApiDataCallBack<ArticleBeen> listener) {
        // A new service proxy is built from the shared Retrofit instance on each call and kept
        // only in this local variable, so nothing from one request carries over to the next.
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.articleManager().enqueue(new Callback<ArticleBeen>() {
            @Override
            public void onResponse(Call<ArticleBeen> call, Response<ArticleBeen> response) {
                // Anything the helper or the listener throws while handling the response is caught
                // and discarded here, so after such an exception the listener receives neither a
                // second onSuccess nor an onError.
                try {
                    mysub(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<ArticleBeen> call, Throwable t) {
                // Retrofit calls onFailure both when the request cannot reach the server and when
                // the response body cannot be converted, so both cases end in onError("-1", ...)
                // rather than onSuccess.
                failed(listener, t);
            }
        });
    }

    /**
     * Retrofit returns a null body for any status outside 2xx, so the listener must treat a null
     * argument to onSuccess as a server-side failure.
     */
    static void mysub(Response<ArticleBeen> response, ApiDataCallBack<ArticleBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Sends page p to the topic list, with fixed values 1 and 2 around it and the uid read from
     * SPUtils at this moment; a uid stored after this call has no effect on the request already
     * sent.
     */
    public static void Square(int p, ApiDataCallBack<SquareBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.topicManager(1, p, 2, SPUtils.getInstance().getString("uid")).enqueue(new Callback<SquareBeen>() {
            @Override
            public void onResponse(Call<SquareBeen> call, Response<SquareBeen> response) {
                // Unlike most handlers in this class, this call has no try block, so an exception
                // thrown by the listener propagates out of onResponse instead of being swallowed.
                squre(response, listener);
            }

            @Override
            public void onFailure(Call<SquareBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Used only by Square; it forwards the body unchanged, null included when the status is not
     * 2xx.
     */
    static void squre(Response<SquareBeen> response, ApiDataCallBack<SquareBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Chooses between two endpoints by type: 0 casts a vote and any other value, for example 1 or
     * -1, removes it. Neither branch sends the uid, unlike commebtvote, and both share the
     * topicvote helper.
     */
    public static void Topicvote(int id, int type, ApiDataCallBack<SquareBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        // Only exactly 0 selects the vote endpoint; the else branch takes every other integer.
        if (type == 0) {
            requestManager.topicvote(id).enqueue(new Callback<SquareBeen>() {
                @Override
                public void onResponse(Call<SquareBeen> call, Response<SquareBeen> response) {
                    topicvote(response, listener);
                }

                @Override
                public void onFailure(Call<SquareBeen> call, Throwable t) {
                    failed(listener, t);
                }
            });
        } else {
            // The remove path expects the same SquareBeen response as the vote path, so callers
            // handle both results identically.
            requestManager.topicremovevote(id).enqueue(new Callback<SquareBeen>() {
                @Override
                public void onResponse(Call<SquareBeen> call, Response<SquareBeen> response) {
                    topicvote(response, listener);
                }

                @Override
                public void onFailure(Call<SquareBeen> call, Throwable t) {
                    failed(listener, t);
                }
            });
        }

    }

    /**
     * Shared by both branches of Topicvote; the listener cannot tell from the callback alone
     * whether a vote was added or removed.
     */
    static void topicvote(Response<SquareBeen> response, ApiDataCallBack<SquareBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Fetches a single topic by id, adding the uid read from SPUtils when the call is made.
     */
    public static void topicdetails(int id, ApiDataCallBack<SquareDetailsBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.topicdetails(id, SPUtils.getInstance().getString("uid"))
                .enqueue(new Callback<SquareDetailsBeen>() {
                    @Override
                    public void onResponse(Call<SquareDetailsBeen> call, Response<SquareDetailsBeen> response) {
                        try {
                            topicdeta(response, listener);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(Call<SquareDetailsBeen> call, Throwable t) {
                        failed(listener, t);
                    }
                });
    }

    /**
     * Shared by topicdetails and confiytopic, so both deliver a SquareDetailsBeen to their
     * listeners.
     */
    static void topicdeta(Response<SquareDetailsBeen> response, ApiDataCallBack<SquareDetailsBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Sends id and code unchanged together with the stored uid; the answer is parsed as
     * SquareDetailsBeen and routed through the same helper as topicdetails.
     */
    public static void confiytopic(String id, String code, ApiDataCallBack<SquareDetailsBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.confiytopic(id, code, SPUtils.getInstance().getString("uid")).enqueue(new Callback<SquareDetailsBeen>() {
            @Override
            public void onResponse(Call<SquareDetailsBeen> call, Response<SquareDetailsBeen> response) {
                try {
                    topicdeta(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<SquareDetailsBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Takes no arguments and sends no uid; the result type is SearchSyshotBeen.
     */
    public static void searchsyshot(ApiDataCallBack<SearchSyshotBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.searchsyshot().enqueue(new Callback<SearchSyshotBeen>() {
            @Override
            public void onResponse(Call<SearchSyshotBeen> call, Response<SearchSyshotBeen> response) {
                try {
                    searchshot(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<SearchSyshotBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Forwards the SearchSyshotBeen body; a null argument means the server answered with a non-2xx
     * status.
     */
    static void searchshot(Response<SearchSyshotBeen> response, ApiDataCallBack<SearchSyshotBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * The keyword is passed unchanged, so an empty string is sent as is. The other arguments, 1,
     * 1000 and "normal", are fixed and cannot be changed by the caller.
     */
    public static void searchpage(String keyword, ApiDataCallBack<SearchBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.searchpage(keyword, 1, 1000, "normal").enqueue(new Callback<SearchBeen>() {
            @Override
            public void onResponse(Call<SearchBeen> call, Response<SearchBeen> response) {
                try {
                    searpages(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<SearchBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Forwards the SearchBeen body unchanged to the listener.
     */
    static void searpages(Response<SearchBeen> response, ApiDataCallBack<SearchBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Loads the comments for an id; the result goes through comment, the helper shared by every
     * CommentBeen request in this class.
     */
    public static void commentList(int id, ApiDataCallBack<CommentBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.commentList(id).enqueue(new Callback<CommentBeen>() {
            @Override
            public void onResponse(Call<CommentBeen> call, Response<CommentBeen> response) {
                try {
                    comment(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<CommentBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Shared by six request methods: commentList, sysbannervideolike, usercollect,
     * usercollectdelete, userpraiseremove and both branches of commebtvote; each of them expects a
     * CommentBeen reply.
     */
    static void comment(Response<CommentBeen> response, ApiDataCallBack<CommentBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * The id is a String here, while commentList takes an int; the CommentBeen reply goes through
     * the shared comment helper.
     */
    public static void sysbannervideolike(String id, ApiDataCallBack<CommentBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.sysbannervideolike(id).enqueue(new Callback<CommentBeen>() {
            @Override
            public void onResponse(Call<CommentBeen> call, Response<CommentBeen> response) {
                try {
                    comment(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<CommentBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * s and id go to the endpoint in that order, with no uid added; the reply comes back as a
     * CommentBeen.
     */
    public static void usercollect(String s, int id, ApiDataCallBack<CommentBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.usercollect(s, id).enqueue(new Callback<CommentBeen>() {
            @Override
            public void onResponse(Call<CommentBeen> call, Response<CommentBeen> response) {
                try {
                    comment(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<CommentBeen> call, Throwable t) {

                failed(listener, t);
            }
        });
    }

    /**
     * Takes the same arguments as usercollect but calls a different endpoint; both deliver a
     * CommentBeen through comment.
     */
    public static void usercollectdelete(String s, int id, ApiDataCallBack<CommentBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.usercollectdelete(s, id).enqueue(new Callback<CommentBeen>() {
            @Override
            public void onResponse(Call<CommentBeen> call, Response<CommentBeen> response) {
                try {
                    comment(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<CommentBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Takes the arguments s and id in the same order as usercollect and usercollectdelete; no uid
     * is added.
     */
    public static void userpraiseremove(String s, int id, ApiDataCallBack<CommentBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.userpraiseremove(s, id).enqueue(new Callback<CommentBeen>() {
            @Override
            public void onResponse(Call<CommentBeen> call, Response<CommentBeen> response) {
                try {
                    comment(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<CommentBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * The five values go to releasecomment in the same order they arrive: id, s, userid, name, i.
     * userid and i are longs, so values beyond the int range are passed without truncation.
     */
    public static void postcomment(int id, String s, long userid, String name, long i, ApiDataCallBack<PostCommentBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.releasecomment(id, s, userid, name, i).enqueue(new Callback<PostCommentBeen>() {
            @Override
            public void onResponse(Call<PostCommentBeen> call, Response<PostCommentBeen> response) {
                try {
                    postcomment(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<PostCommentBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Overloads the public postcomment by parameter list; calls from the callback resolve here
     * because the first argument is a Response.
     */
    static void postcomment(Response<PostCommentBeen> response, ApiDataCallBack<PostCommentBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Chooses commentvote when type is exactly 0 and commentremove for any other value; both calls
     * add the uid read from SPUtils at the moment of the call.
     */
    public static void commebtvote(int id, int type, ApiDataCallBack<CommentBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        if (type == 0) {
            // The uid is read separately in each branch, but only one branch runs per call, so it
            // is read once.
            requestManager.commentvote(id, SPUtils.getInstance().getString("uid"))
                    .enqueue(new Callback<CommentBeen>() {
                        @Override
                        public void onResponse(Call<CommentBeen> call, Response<CommentBeen> response) {
                            try {
                                comment(response, listener);
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onFailure(Call<CommentBeen> call, Throwable t) {
                            failed(listener, t);
                        }
                    });
        } else {
            // The remove path delivers its result through the same comment helper, so the listener
            // cannot tell the two outcomes apart by type.
            requestManager.commentremove(id, SPUtils.getInstance().getString("uid")).enqueue(new Callback<CommentBeen>() {
                @Override
                public void onResponse(Call<CommentBeen> call, Response<CommentBeen> response) {
                    try {
                        comment(response, listener);
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<CommentBeen> call, Throwable t) {
                    failed(listener, t);
                }
            });
        }

    }

    /**
     * Requires activity to be a BaseActivity: the cast below throws ClassCastException before any
     * upload starts otherwise. The result goes to an OnHomeFinishedListener rather than an
     * ApiDataCallBack, so the failed helper is not used here.
     */
    public static void user(Activity activity, boolean show, int type, File file, final OnHomeFinishedListener listener) {
        // The upload endpoint is a fixed absolute URL, independent of the Retrofit base URL, so
        // changing the Retrofit host does not move this upload.
        String api = "https://files.upload-host.example/app/oss/v1.0/upload";
        HashMap<String, String> map = new HashMap<>();
        // The numeric type is sent as a form string; for example, type 3 becomes "3".
        map.put("type", String.valueOf(type));


        // show is forwarded unchanged to HttpRequestPresenter, together with the form map and the
        // file.
        HttpRequestPresenter.getInstance().upload(((BaseActivity) activity), api, show, map, file, new IRequestCallBack() {

            @Override
            public void success(String jsonStr, String requestId) {
                // The raw JSON string is logged and passed on unparsed, so callers of user must
                // decode jsonStr themselves.
                LogUtils.e(jsonStr);
                ToastUtils.showShort("上传成功");
                // The two leading 1s passed to onSuccess are fixed, so every successful upload
                // reports the same first two values.
                listener.onSuccess(1, 1, jsonStr);
            }

            @Override
            public void failed(int errorCode, String message, String requestId, String logId) {

                // The listener is told before the toast appears, the reverse of the success path,
                // where the toast comes first.
                listener.onFailed(1, errorCode, message);
                ToastUtils.showShort(message);

            }

        });
    }


    /**
     * u and p are sent exactly as given, with no hashing, unlike modiypassword; the reply is
     * parsed as LoginInfoResponse.
     */
    public static void modiyuser(String u, String p, ApiDataCallBack<LoginInfoResponse> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.modifyuser(u, p).enqueue(new Callback<LoginInfoResponse>() {
            @Override
            public void onResponse(Call<LoginInfoResponse> call, Response<LoginInfoResponse> response) {
                try {
                    modiuser(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<LoginInfoResponse> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Shared by modiyuser and modiypassword; both hand a LoginInfoResponse, or null for a non-2xx
     * status, to the listener.
     */
    static void modiuser(Response<LoginInfoResponse> response, ApiDataCallBack<LoginInfoResponse> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Hashes both passwords with MD5Util.encrypt before they are placed in the request, so the
     * plain text of the old and new passwords is never sent; id is sent unchanged.
     */
    public static void modiypassword(String id, String oldpassword, String newpassword, ApiDataCallBack<LoginInfoResponse> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        // Both encrypt calls run synchronously on the calling thread before enqueue, so an
        // exception from them reaches the caller directly and never reaches the listener.
        requestManager.modifypw(id, MD5Util.encrypt(oldpassword), MD5Util.encrypt(newpassword)).enqueue(new Callback<LoginInfoResponse>() {
            @Override
            public void onResponse(Call<LoginInfoResponse> call, Response<LoginInfoResponse> response) {
                try {
                    modiuser(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<LoginInfoResponse> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Sends the whole tag list in a single request; an empty list is still sent. The reply is a
     * LabelSuccessBeen.
     */
    public static void usertagManager(List<LabelTagsBeen> list, ApiDataCallBack<LabelSuccessBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.usertagManager(list).enqueue(new Callback<LabelSuccessBeen>() {
            @Override
            public void onResponse(Call<LabelSuccessBeen> call, Response<LabelSuccessBeen> response) {
                try {
                    labsuc(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<LabelSuccessBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Shared by five request methods: usertagManager, usertagdelete, buryingpoint,
     * questionnaireitemreportdelete and invitation.
     */
    static void labsuc(Response<LabelSuccessBeen> response, ApiDataCallBack<LabelSuccessBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Sends id and s in that order, with no uid added.
     */
    public static void usertagdelete(String id, String s, ApiDataCallBack<LabelSuccessBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.usertagdelete(id, s).enqueue(new Callback<LabelSuccessBeen>() {
            @Override
            public void onResponse(Call<LabelSuccessBeen> call, Response<LabelSuccessBeen> response) {
                try {
                    labsuc(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<LabelSuccessBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Sends the caller's BurypointBeen as the request data; the reply comes back through labsuc.
     */
    public static void buryingpoint(BurypointBeen been, ApiDataCallBack<LabelSuccessBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.buryingpoint(been).enqueue(new Callback<LabelSuccessBeen>() {
            @Override
            public void onResponse(Call<LabelSuccessBeen> call, Response<LabelSuccessBeen> response) {
                try {
                    labsuc(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<LabelSuccessBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Takes no arguments; the result type is SybannerVideoBeen.
     */
    public static void sysbannervideo(ApiDataCallBack<SybannerVideoBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.sysbannervideo().enqueue(new Callback<SybannerVideoBeen>() {
            @Override
            public void onResponse(Call<SybannerVideoBeen> call, Response<SybannerVideoBeen> response) {
                try {
                    sysvideo(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<SybannerVideoBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Forwards the SybannerVideoBeen body; used only by sysbannervideo.
     */
    static void sysvideo(Response<SybannerVideoBeen> response, ApiDataCallBack<SybannerVideoBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Places the stored uid first, followed by the caller's fields in the order name, genter,
     * birthday, hight, weight, remark; detectionUsermodify uses a different order for its last two
     * fields.
     */
    public static void detectionUserAdd(String name, int genter, String birthday, String hight, String weight, String remark, ApiDataCallBack<DetectUserADDBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.detectionUserAdd(SPUtils.getInstance().getString("uid"), name, genter, birthday, hight, weight, remark).enqueue(new Callback<DetectUserADDBeen>() {
            @Override
            public void onResponse(Call<DetectUserADDBeen> call, Response<DetectUserADDBeen> response) {
                try {
                    detectuser(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<DetectUserADDBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Shared by detectionUserAdd, detectionUsermodify and messageNotifications, so all three
     * listeners receive a DetectUserADDBeen.
     */
    static void detectuser(Response<DetectUserADDBeen> response, ApiDataCallBack<DetectUserADDBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Despite its name, this adds nothing: it asks getDetectionUserDefault for the stored uid's
     * entry and delivers a PostoreBeen.
     */
    public static void getdetectionUserAdd(ApiDataCallBack<PostoreBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.getDetectionUserDefault(SPUtils.getInstance().getString("uid")).enqueue(new Callback<PostoreBeen>() {
            @Override
            public void onResponse(Call<PostoreBeen> call, Response<PostoreBeen> response) {
                try {
                    getpostore(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<PostoreBeen> call, Throwable t) {
                failed(listener, t);

            }
        });

    }

    /**
     * Forwards the PostoreBeen body; used only by getdetectionUserAdd.
     */
    static void getpostore(Response<PostoreBeen> response, ApiDataCallBack<PostoreBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Requests the list for the uid read from SPUtils at call time.
     */
    public static void getdetectionUserList(ApiDataCallBack<PostoreListBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.getDetectionUserlist(SPUtils.getInstance().getString("uid")).enqueue(new Callback<PostoreListBeen>() {
            @Override
            public void onResponse(Call<PostoreListBeen> call, Response<PostoreListBeen> response) {
                try {
                    getpostorelist(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<PostoreListBeen> call, Throwable t) {
                failed(listener, t);
            }
        });

    }

    /**
     * Shared by getdetectionUserList and getdetectionsetdefault, so both deliver a
     * PostoreListBeen.
     */
    static void getpostorelist(Response<PostoreListBeen> response, ApiDataCallBack<PostoreListBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Sends only s, with no uid, and expects the list type back, the same as getdetectionUserList.
     */
    public static void getdetectionsetdefault(String s, ApiDataCallBack<PostoreListBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.getDetectionsetdefault(s).enqueue(new Callback<PostoreListBeen>() {
            @Override
            public void onResponse(Call<PostoreListBeen> call, Response<PostoreListBeen> response) {
                try {
                    getpostorelist(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<PostoreListBeen> call, Throwable t) {
                failed(listener, t);

            }
        });
    }

    /**
     * Fetches one entry by s, with no uid added.
     */
    public static void getdetectionuser(String s, ApiDataCallBack<DetectionuserBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.getDetectionuser(s).enqueue(new Callback<DetectionuserBeen>() {
            @Override
            public void onResponse(Call<DetectionuserBeen> call, Response<DetectionuserBeen> response) {
                try {
                    detectctionuser(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<DetectionuserBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Shared by getdetectionuser and getdelteruser, both typed DetectionuserBeen.
     */
    static void detectctionuser(Response<DetectionuserBeen> response, ApiDataCallBack<DetectionuserBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Sends s together with the stored uid; the reply has the same type as getdetectionuser.
     */
    public static void getdelteruser(String s, ApiDataCallBack<DetectionuserBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.getdelteruser(s, SPUtils.getInstance().getString("uid")).enqueue(new Callback<DetectionuserBeen>() {
            @Override
            public void onResponse(Call<DetectionuserBeen> call, Response<DetectionuserBeen> response) {
                try {
                    detectctionuser(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<DetectionuserBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * The parameter order differs from detectionUserAdd: here remark comes before weight, and the
     * call passes them in that same order after id and the stored uid. Swapping the two arguments
     * by mistake compiles, because both are Strings.
     */
    public static void detectionUsermodify(String id, String name, int genter, String birthday,
                                           String hight, String remark, String weight, ApiDataCallBack<DetectUserADDBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        // The uid is inserted second, right after id, so the caller's name goes to the third
        // position.
        requestManager.detectionUsermodify(id, SPUtils.getInstance().getString("uid"), name, genter,
                birthday, hight, remark, weight).enqueue(new Callback<DetectUserADDBeen>() {
            @Override
            public void onResponse(Call<DetectUserADDBeen> call, Response<DetectUserADDBeen> response) {
                try {
                    detectuser(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<DetectUserADDBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Places the stored uid first, then username, cellphone, age, a fixed 1, the question, and a
     * fixed 2; the caller cannot change the two fixed values.
     */
    public static void expertconsult(String username, String cellphone, String
            age, String question, ApiDataCallBack<DoctorPayBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.expertconsult(SPUtils.getInstance().getString("uid"), username, cellphone, age, 1
                , question, 2).enqueue(new Callback<DoctorPayBeen>() {
            @Override
            public void onResponse(Call<DoctorPayBeen> call, Response<DoctorPayBeen> response) {
                try {
                    doctor(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<DoctorPayBeen> call, Throwable t) {
                failed(listener, t);

            }
        });
    }

    /**
     * Handles the DoctorPayBeen reply of many methods. It overloads the public doctor(listener),
     * which takes only a DoctorListBeen listener, so calls passing a Response resolve here.
     */
    static void doctor(Response<DoctorPayBeen> response, ApiDataCallBack<DoctorPayBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * This four-field overload sends a fixed 100 first, then the stored uid and the caller's
     * fields, then fixed 1 and 8.0; the two-argument heightdetection below reaches a different
     * endpoint signature and returns HealthBeen.
     */
    public static void heightdetection(String name, String gender, String birthday, String height, ApiDataCallBack<DoctorPayBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.heightdetection(100, SPUtils.getInstance().getString("uid"), name, gender, birthday, height, 1, 8.0).enqueue(new Callback<DoctorPayBeen>() {
            @Override
            public void onResponse(Call<DoctorPayBeen> call, Response<DoctorPayBeen> response) {
                try {
                    doctor(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<DoctorPayBeen> call, Throwable t) {
                failed(listener, t);

            }
        });
    }

    /**
     * Sends a fixed 100, the stored uid, the caller's five strings, a fixed 1, and finally v, the
     * only numeric value the caller supplies.
     */
    public static void weightdetection(String name, String gender, String birthday, String height, String remark, double v, ApiDataCallBack<DoctorPayBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.weightdetection(100, SPUtils.getInstance().getString("uid")
                , name, gender, birthday, height, remark, 1, v).enqueue(
                new Callback<DoctorPayBeen>() {
                    @Override
                    public void onResponse(Call<DoctorPayBeen> call, Response<DoctorPayBeen> response) {
                        try {
                            doctor(response, listener);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(Call<DoctorPayBeen> call, Throwable t) {
                        failed(listener, t);

                    }
                }
        );
    }

    /**
     * The fixed values 0, 2 and 1 sit between paychannel and couponcode; only id, paychannel and
     * couponcode come from the caller.
     */
    public static void coursebuy(String id, String paychannel, String couponcode, ApiDataCallBack<DoctorPayBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.coursebuy(id, paychannel, 0, 2, 1, couponcode).enqueue(new Callback<DoctorPayBeen>() {
            @Override
            public void onResponse(Call<DoctorPayBeen> call, Response<DoctorPayBeen> response) {
                try {
                    doctor(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<DoctorPayBeen> call, Throwable t) {
                failed(listener, t);

            }
        });
    }

    /**
     * Takes no arguments; the reply is parsed as NutritionBeen.
     */
    public static void nutritoonass(ApiDataCallBack<NutritionBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.nutritoonass().enqueue(new Callback<NutritionBeen>() {
            @Override
            public void onResponse(Call<NutritionBeen> call, Response<NutritionBeen> response) {
                try {
                    nutrition(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<NutritionBeen> call, Throwable t) {
                failed(listener, t);

            }
        });
    }

    /**
     * Forwards the NutritionBeen body; used only by nutritoonass.
     */
    static void nutrition(Response<NutritionBeen> response, ApiDataCallBack<NutritionBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Sends the whole BodydevelopBeen as the request and expects a DoctorPayBeen; the (name, uid)
     * overload further down returns HealthBeen instead.
     */
    public static void bodydevelopmenttestinfo(BodydevelopBeen been, ApiDataCallBack<DoctorPayBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.bodydevelopmenttestinfo(been).enqueue(new Callback<DoctorPayBeen>() {
            @Override
            public void onResponse(Call<DoctorPayBeen> call, Response<DoctorPayBeen> response) {
                try {
                    doctor(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<DoctorPayBeen> call, Throwable t) {
                failed(listener, t);

            }
        });
    }

    /**
     * Passes the caller's five strings in order and appends the fixed tag "app_nutrition". The two
     * order arguments are separate parameters, so passing the same value for both is the caller's
     * choice.
     */
    public static void alipay(String order, String body, String order1, String amount, String notifyUrl, ApiDataCallBack<AlipayBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.alipay(order, body, order1, amount, notifyUrl, "app_nutrition").enqueue(new Callback<AlipayBeen>() {
            @Override
            public void onResponse(Call<AlipayBeen> call, Response<AlipayBeen> response) {
                try {
                    alipay(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<AlipayBeen> call, Throwable t) {
                failed(listener, t);

            }
        });
    }

    /**
     * Overloads the public alipay by parameter list; the Response argument selects this version.
     */
    static void alipay(Response<AlipayBeen> response, ApiDataCallBack<AlipayBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * The version with no arguments returns HealthrecoBeen; the three-argument healthRecords
     * returns HealthBeen from a different endpoint signature.
     */
    public static void healthRecords(ApiDataCallBack<HealthrecoBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.healthRecords().enqueue(new Callback<HealthrecoBeen>() {
            @Override
            public void onResponse(Call<HealthrecoBeen> call, Response<HealthrecoBeen> response) {
                try {
                    health(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<HealthrecoBeen> call, Throwable t) {
                failed(listener, t);

            }
        });

    }

    /**
     * Forwards the HealthrecoBeen body; used only by the healthRecords version with no arguments.
     */
    static void health(Response<HealthrecoBeen> response, ApiDataCallBack<HealthrecoBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * This (name, uid) overload sends a fixed 100 first and returns HealthBeen; Java chooses
     * between the two heightdetection methods by the number of String parameters.
     */
    public static void heightdetection(String name, String uid, ApiDataCallBack<HealthBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.heightdetection(100, name, uid).enqueue(new Callback<HealthBeen>() {
            @Override
            public void onResponse(Call<HealthBeen> call, Response<HealthBeen> response) {
                try {
                    healthbeen(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<HealthBeen> call, Throwable t) {
                failed(listener, t);
            }
        });

    }

    /**
     * Shared by every request that returns HealthBeen, from heightdetection(name, uid) through
     * whole.
     */
    static void healthbeen(Response<HealthBeen> response, ApiDataCallBack<HealthBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * The trailing s keeps this name distinct from the weightdetection above, which posts
     * detection data and returns DoctorPayBeen.
     */
    public static void weightdetections(String name, String uid, ApiDataCallBack<HealthBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.weightdetection(100, name, uid).enqueue(new Callback<HealthBeen>() {
            @Override
            public void onResponse(Call<HealthBeen> call, Response<HealthBeen> response) {
                try {

                    healthbeen(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<HealthBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Overloads bodydevelopmenttestinfo(BodydevelopBeen) by parameter list; this version reads
     * HealthBeen with a fixed leading 100.
     */
    public static void bodydevelopmenttestinfo(String name, String uid, ApiDataCallBack<HealthBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.bodydevelopmenttestinfo(100, name, uid).enqueue(new Callback<HealthBeen>() {
            @Override
            public void onResponse(Call<HealthBeen> call, Response<HealthBeen> response) {
                try {
                    healthbeen(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<HealthBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Sends a fixed 100, then name, uid and the caller's type, unchanged.
     */
    public static void movementposture(String name, String uid, int type, ApiDataCallBack<HealthBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.movementposture(100, name, uid, type).enqueue(new Callback<HealthBeen>() {
            @Override
            public void onResponse(Call<HealthBeen> call, Response<HealthBeen> response) {
                try {
                    healthbeen(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<HealthBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Same shape as heightdetection(name, uid): a fixed 100, then name and uid.
     */
    public static void posture(String name, String uid, ApiDataCallBack<HealthBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.posture(100, name, uid).enqueue(new Callback<HealthBeen>() {
            @Override
            public void onResponse(Call<HealthBeen> call, Response<HealthBeen> response) {
                try {
                    healthbeen(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<HealthBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * The int type goes last, after a fixed 100, name and uid.
     */
    public static void cmsconsult(String name, String uid, int type, ApiDataCallBack<HealthBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.cmsconsult(100, name, uid, type).enqueue(new Callback<HealthBeen>() {
            @Override
            public void onResponse(Call<HealthBeen> call, Response<HealthBeen> response) {
                try {
                    healthbeen(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<HealthBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * cms is a String placed after name and uid; the leading 100 is fixed.
     */
    public static void functiondetectionenhans(String name, String uid, String cms, ApiDataCallBack<HealthBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.functiondetectionenhans(100, name, uid, cms).enqueue(new Callback<HealthBeen>() {
            @Override
            public void onResponse(Call<HealthBeen> call, Response<HealthBeen> response) {
                try {
                    healthbeen(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<HealthBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * The HealthBeen reply goes through healthbeen; the ObtainBeen.DataBean overload further down
     * posts data and returns DoctorPayBeen instead.
     */
    public static void healthquestionnaire(String name, String uid, int type, ApiDataCallBack<HealthBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.healthquestionnaire(100, name, uid, type).enqueue(new Callback<HealthBeen>() {
            @Override
            public void onResponse(Call<HealthBeen> call, Response<HealthBeen> response) {
                try {
                    healthbeen(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<HealthBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * type is a String here and goes to the questionnaireitemreport endpoint after a fixed 100,
     * name and uid.
     */
    public static void questionnaireitemreports(String name, String uid, String type, ApiDataCallBack<HealthBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.questionnaireitemreport(100, name, uid, type).enqueue(new Callback<HealthBeen>() {
            @Override
            public void onResponse(Call<HealthBeen> call, Response<HealthBeen> response) {
                try {
                    healthbeen(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<HealthBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Sends only name and returns LabelSuccessBeen, unlike the other questionnaire calls, which
     * return HealthBeen.
     */
    public static void questionnaireitemreportdelete(String name, ApiDataCallBack<LabelSuccessBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.questionnaireitemreportdelete(name).enqueue(new Callback<LabelSuccessBeen>() {
            @Override
            public void onResponse(Call<LabelSuccessBeen> call, Response<LabelSuccessBeen> response) {
                try {
                    labsuc(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<LabelSuccessBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * The leading fixed value is 10000000 here rather than the 100 used by the neighbouring
     * HealthBeen calls.
     */
    public static void questionnaireitemreportnutrition(String name, String uid, ApiDataCallBack<HealthBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.questionnaireitemreportnutrition(10000000, name, uid).enqueue(new Callback<HealthBeen>() {
            @Override
            public void onResponse(Call<HealthBeen> call, Response<HealthBeen> response) {
                try {
                    healthbeen(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<HealthBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Sends a fixed 100, name, uid and the int type, in that order.
     */
    public static void sporttestview(String name, String uid, int type, ApiDataCallBack<HealthBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.sporttestview(100, name, uid, type).enqueue(new Callback<HealthBeen>() {
            @Override
            public void onResponse(Call<HealthBeen> call, Response<HealthBeen> response) {
                try {
                    healthbeen(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<HealthBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * No fixed leading value: name, uid and the String type are sent as given.
     */
    public static void vision(String name, String uid, String type, ApiDataCallBack<HealthBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.vision(name, uid, type).enqueue(new Callback<HealthBeen>() {
            @Override
            public void onResponse(Call<HealthBeen> call, Response<HealthBeen> response) {
                try {
                    healthbeen(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<HealthBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Sends a fixed 100, then name and type, and returns HealthBeen through the shared helper.
     */
    public static void healthRecords(String name, String uid, String type, ApiDataCallBack<HealthBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.healthRecords(100, name, type).enqueue(new Callback<HealthBeen>() {
            @Override
            public void onResponse(Call<HealthBeen> call, Response<HealthBeen> response) {
                try {
                    healthbeen(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<HealthBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * The leading fixed value is 100000; name and uid follow unchanged.
     */
    public static void whole(String name, String uid, ApiDataCallBack<HealthBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.whole(100000, name, uid).enqueue(new Callback<HealthBeen>() {
            @Override
            public void onResponse(Call<HealthBeen> call, Response<HealthBeen> response) {
                try {
                    healthbeen(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<HealthBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Sends name and typr unchanged; the reply type is NutritionAnswBeen.
     */
    public static void questionnairetestitem(String name, int typr, ApiDataCallBack<NutritionAnswBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.questionnairetestitem(name, typr).enqueue(new Callback<NutritionAnswBeen>() {
            @Override
            public void onResponse(Call<NutritionAnswBeen> call, Response<NutritionAnswBeen> response) {
                try {
                    nutrit(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<NutritionAnswBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Forwards the NutritionAnswBeen body; used only by questionnairetestitem.
     */
    static void nutrit(Response<NutritionAnswBeen> response, ApiDataCallBack<NutritionAnswBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * The whole QuestionnairBeen is sent as one argument and the reply is read as DoctorPayBeen.
     */
    public static void questionnaireitemreport(QuestionnairBeen been, ApiDataCallBack<DoctorPayBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.questionnaireitemreport(been).enqueue(new Callback<DoctorPayBeen>() {
            @Override
            public void onResponse(Call<DoctorPayBeen> call, Response<DoctorPayBeen> response) {
                try {
                    doctor(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<DoctorPayBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Appends a fixed 1 after the caller's name and type.
     */
    public static void userorder(String name, int type, ApiDataCallBack<DoctorPayBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.userorder(name, type, 1).enqueue(new Callback<DoctorPayBeen>() {
            @Override
            public void onResponse(Call<DoctorPayBeen> call, Response<DoctorPayBeen> response) {
                try {
                    doctor(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<DoctorPayBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Both arguments, 0 and 6, are fixed, so every call asks for the same data.
     */
    public static void getTestViewByTestIdList(ApiDataCallBack<PhysicalDetailsBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.getTestViewByTestIdList(0, 6).enqueue(new Callback<PhysicalDetailsBeen>() {
            @Override
            public void onResponse(Call<PhysicalDetailsBeen> call, Response<PhysicalDetailsBeen> response) {
                try {
                    physical(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<PhysicalDetailsBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Forwards the PhysicalDetailsBeen body; used only by getTestViewByTestIdList.
     */
    static void physical(Response<PhysicalDetailsBeen> response, ApiDataCallBack<PhysicalDetailsBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Passes the fixed key "tineng_test_method" ahead of the caller's name.
     */
    public static void communal(String name, ApiDataCallBack<CommunalBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.communal("tineng_test_method", name).enqueue(new Callback<CommunalBeen>() {
            @Override
            public void onResponse(Call<CommunalBeen> call, Response<CommunalBeen> response) {
                try {
                    commun(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<CommunalBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Forwards the CommunalBeen body; used only by communal.
     */
    static void commun(Response<CommunalBeen> response, ApiDataCallBack<CommunalBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Sends a fixed 1, then the uid read from SPUtils, then the caller's code.
     */
    public static void visionpage(String code, ApiDataCallBack<VisionPageBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.visionpage(1, SPUtils.getInstance().getString("uid"), code).enqueue(new Callback<VisionPageBeen>() {
            @Override
            public void onResponse(Call<VisionPageBeen> call, Response<VisionPageBeen> response) {
                try {
                    visionpa(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<VisionPageBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Forwards the VisionPageBeen body; used only by visionpage.
     */
    static void visionpa(Response<VisionPageBeen> response, ApiDataCallBack<VisionPageBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * The caller's code goes first and a fixed 0 follows it.
     */
    public static void pricemanage(int code, ApiDataCallBack<PricemanageBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.pricemanage(code, 0).enqueue(new Callback<PricemanageBeen>() {
            @Override
            public void onResponse(Call<PricemanageBeen> call, Response<PricemanageBeen> response) {
                try {
                    priceman(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<PricemanageBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Forwards the PricemanageBeen body; used only by pricemanage.
     */
    static void priceman(Response<PricemanageBeen> response, ApiDataCallBack<PricemanageBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Posts the caller's ComVisionBeen as it is and reads the reply as DoctorPayBeen.
     */
    public static void comvision(ComVisionBeen been, ApiDataCallBack<DoctorPayBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.comvision(been).enqueue(new Callback<DoctorPayBeen>() {
            @Override
            public void onResponse(Call<DoctorPayBeen> call, Response<DoctorPayBeen> response) {
                try {
                    doctor(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<DoctorPayBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * id and tua are passed through unchanged, with no uid added.
     */
    public static void assessgroupgjbz(int id, String tua, ApiDataCallBack<AssessGjbzBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.assessgroupgjbz(id, tua).enqueue(new Callback<AssessGjbzBeen>() {
            @Override
            public void onResponse(Call<AssessGjbzBeen> call, Response<AssessGjbzBeen> response) {
                try {
                    assessgjbz(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<AssessGjbzBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Forwards the AssessGjbzBeen body; used only by assessgroupgjbz.
     */
    static void assessgjbz(Response<AssessGjbzBeen> response, ApiDataCallBack<AssessGjbzBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * The ten values are sent in exactly the order of the parameter list, with the int v in the
     * fourth position; because most of them are Strings, swapping two of them still compiles.
     */
    public static void sporttestviewtest(String age, String county, String e3, int v, String e4, String e5, String e6, String e7, String e8, String e9, ApiDataCallBack<SporeTestBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.sporttestviewtest(age, county, e3, v, e4, e5, e6, e7, e8, e9).enqueue(new Callback<SporeTestBeen>() {
            @Override
            public void onResponse(Call<SporeTestBeen> call, Response<SporeTestBeen> response) {
                try {
                    sporetest(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<SporeTestBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Forwards the SporeTestBeen body; used only by sporttestviewtest.
     */
    static void sporetest(Response<SporeTestBeen> response, ApiDataCallBack<SporeTestBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Sends the SporttextViewBeen as the request and reads the reply as DoctorPayBeen through
     * doctor.
     */
    public static void updateTestModelData(SporttextViewBeen been, ApiDataCallBack<DoctorPayBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.updateTestModelData(been).enqueue(new Callback<DoctorPayBeen>() {
            @Override
            public void onResponse(Call<DoctorPayBeen> call, Response<DoctorPayBeen> response) {
                try {
                    doctor(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<DoctorPayBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Appends the fixed "31" and the stored uid after the caller's four order fields; the reply is
     * parsed as WXPayBeen.
     */
    public static void unifideOrderResult(String orderno, String payMethod, String amount, String commodity, ApiDataCallBack<WXPayBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.unifideOrderResult(orderno, payMethod, amount, commodity, "31", SPUtils.getInstance().getString("uid")).enqueue(new Callback<WXPayBeen>() {
            @Override
            public void onResponse(Call<WXPayBeen> call, Response<WXPayBeen> response) {
                try {
                    wxpay(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<WXPayBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Forwards the WXPayBeen body; used only by unifideOrderResult.
     */
    static void wxpay(Response<WXPayBeen> response, ApiDataCallBack<WXPayBeen> listener) {
        listener.onSuccess(response.body());
    }


    /**
     * Sends a fixed 10000 before name; mycourse below reaches a different endpoint but shares the
     * same MyCouseBeen helper.
     */
    public static void course(String name, ApiDataCallBack<MyCouseBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.course(10000, name).enqueue(new Callback<MyCouseBeen>() {
            @Override
            public void onResponse(Call<MyCouseBeen> call, Response<MyCouseBeen> response) {
                try {
                    mycouse(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<MyCouseBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Shared by course and mycourse.
     */
    static void mycouse(Response<MyCouseBeen> response, ApiDataCallBack<MyCouseBeen> listener) {
        listener.onSuccess(response.body());
    }


    /**
     * The only argument, 10000, is fixed, so the request never varies between calls.
     */
    public static void userVideo(ApiDataCallBack<MyVideoBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.userVideo(10000).enqueue(new Callback<MyVideoBeen>() {
            @Override
            public void onResponse(Call<MyVideoBeen> call, Response<MyVideoBeen> response) {
                try {
                    myvideo(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<MyVideoBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Forwards the MyVideoBeen body; used only by userVideo.
     */
    static void myvideo(Response<MyVideoBeen> response, ApiDataCallBack<MyVideoBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Sends fixed values 1 and 10000; the uid-based messageNotifications further down is a
     * separate overload of the service method with a different reply type.
     */
    public static void messageNotification(ApiDataCallBack<MessageBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.messageNotification(1, 10000).enqueue(new Callback<MessageBeen>() {
            @Override
            public void onResponse(Call<MessageBeen> call, Response<MessageBeen> response) {
                try {
                    // This is the only handler in the class that checks the body: on a non-2xx
                    // status the listener gets neither onSuccess nor onError, so a caller waiting
                    // for a callback receives none.
                    if (response.body() != null) {
                        message(response, listener);
                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<MessageBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Reached only with a non-null body, because of the check in messageNotification.
     */
    static void message(Response<MessageBeen> response, ApiDataCallBack<MessageBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Passes all unchanged; the reply type is MessageDetailsBeen.
     */
    public static void messagedetailsNotification(String all, ApiDataCallBack<MessageDetailsBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.messagedetailsNotification(all).enqueue(new Callback<MessageDetailsBeen>() {
            @Override
            public void onResponse(Call<MessageDetailsBeen> call, Response<MessageDetailsBeen> response) {
                try {
                    messagedeta(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<MessageDetailsBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Forwards the MessageDetailsBeen body; used only by messagedetailsNotification.
     */
    static void messagedeta(Response<MessageDetailsBeen> response, ApiDataCallBack<MessageDetailsBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Calls the two-argument expertconsult with fixed 1 and 10000; the seven-argument version used
     * by expertconsult above submits a consultation instead.
     */
    public static void expertconsults(ApiDataCallBack<MyExpertBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.expertconsult(1, 10000).enqueue(new Callback<MyExpertBeen>() {
            @Override
            public void onResponse(Call<MyExpertBeen> call, Response<MyExpertBeen> response) {
                try {
                    myexpert(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<MyExpertBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Forwards the MyExpertBeen body; used only by expertconsults.
     */
    static void myexpert(Response<MyExpertBeen> response, ApiDataCallBack<MyExpertBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Sends id only; the reply is read as DouctorReplyBeen.
     */
    public static void expertconsultid(String id, ApiDataCallBack<DouctorReplyBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.expertconsultid(id).enqueue(new Callback<DouctorReplyBeen>() {
            @Override
            public void onResponse(Call<DouctorReplyBeen> call, Response<DouctorReplyBeen> response) {
                try {
                    doctorre(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<DouctorReplyBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Forwards the DouctorReplyBeen body; used only by expertconsultid.
     */
    static void doctorre(Response<DouctorReplyBeen> response, ApiDataCallBack<DouctorReplyBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Fixed arguments 1 and 10000; the reply goes through the Response overload of usercollect.
     */
    public static void usercollectpage(ApiDataCallBack<UserCollectBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.usercollectpage(1, 10000).enqueue(new Callback<UserCollectBeen>() {
            @Override
            public void onResponse(Call<UserCollectBeen> call, Response<UserCollectBeen> response) {
                try {
                    usercollect(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<UserCollectBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Overloads the public usercollect(String, int, listener); the Response parameter selects this
     * version from both usercollectpage and userarchivesbrowserecord.
     */
    static void usercollect(Response<UserCollectBeen> response, ApiDataCallBack<UserCollectBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Uses the same fixed 1 and 10000 as usercollectpage and shares its helper, so both listeners
     * receive UserCollectBeen.
     */
    public static void userarchivesbrowserecord(ApiDataCallBack<UserCollectBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.userarchivesbrowserecord(1, 10000).enqueue(new Callback<UserCollectBeen>() {
            @Override
            public void onResponse(Call<UserCollectBeen> call, Response<UserCollectBeen> response) {
                try {
                    usercollect(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<UserCollectBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Fixed 1 and 10000; the reply type is UserPraiseBeen.
     */
    public static void userpraise(ApiDataCallBack<UserPraiseBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.userpraise(1, 10000).enqueue(new Callback<UserPraiseBeen>() {
            @Override
            public void onResponse(Call<UserPraiseBeen> call, Response<UserPraiseBeen> response) {
                try {
                    userprise(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<UserPraiseBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Forwards the UserPraiseBeen body; used only by userpraise.
     */
    static void userprise(Response<UserPraiseBeen> response, ApiDataCallBack<UserPraiseBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * The second fixed argument is 1000000000, which is larger than the 10000 used by most
     * neighbouring list calls.
     */
    public static void userorderpage(ApiDataCallBack<UserOrderBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.userorderpage(1, 1000000000).enqueue(new Callback<UserOrderBeen>() {
            @Override
            public void onResponse(Call<UserOrderBeen> call, Response<UserOrderBeen> response) {
                try {
                    userordere(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<UserOrderBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Shared by userorderpage, userorderdelete and userorderput, so all three deliver
     * UserOrderBeen.
     */
    static void userordere(Response<UserOrderBeen> response, ApiDataCallBack<UserOrderBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Deletes by id and expects the same UserOrderBeen type as the listing call.
     */
    public static void userorderdelete(String id, ApiDataCallBack<UserOrderBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.userorderdelete(id).enqueue(new Callback<UserOrderBeen>() {
            @Override
            public void onResponse(Call<UserOrderBeen> call, Response<UserOrderBeen> response) {
                try {
                    userordere(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<UserOrderBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Sends the UserOrderPutBeen as it is; the reply goes through the shared userordere helper.
     */
    public static void userorderput(UserOrderPutBeen been, ApiDataCallBack<UserOrderBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.userorderput(been).enqueue(new Callback<UserOrderBeen>() {
            @Override
            public void onResponse(Call<UserOrderBeen> call, Response<UserOrderBeen> response) {
                try {
                    userordere(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<UserOrderBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Sends only the stored uid, choosing the one-String overload of the service method, and reads
     * the reply as DetectUserADDBeen.
     */
    public static void messageNotifications(ApiDataCallBack<DetectUserADDBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.messageNotification(SPUtils.getInstance().getString("uid")).enqueue(new Callback<DetectUserADDBeen>() {
            @Override
            public void onResponse(Call<DetectUserADDBeen> call, Response<DetectUserADDBeen> response) {
                try {
                    detectuser(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<DetectUserADDBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Sends the stored uid first, then the caller's fields, with a fixed 1 after age and another
     * after number; height and weight are ints here, unlike the String heights used elsewhere.
     */
    public static void bodyPostureDetection(String name, String gender,
                                            int height, int weight, String weightremark, String remark,
                                            String age, String number, ApiDataCallBack<DoctorPayBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.bodyPostureDetection(SPUtils.getInstance().getString("uid"),
                name, gender, height, weight, weightremark,
                remark, age, 1, number, 1).enqueue(
                new Callback<DoctorPayBeen>() {
                    @Override
                    public void onResponse(Call<DoctorPayBeen> call, Response<DoctorPayBeen> response) {
                        try {
                            doctor(response, listener);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(Call<DoctorPayBeen> call, Throwable t) {
                        failed(listener, t);

                    }
                }
        );
    }

    /**
     * Sends only id; the reply comes through doctor as DoctorPayBeen.
     */
    public static void posturepay(String id, ApiDataCallBack<DoctorPayBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.posturepay(id).enqueue(new Callback<DoctorPayBeen>() {
            @Override
            public void onResponse(Call<DoctorPayBeen> call, Response<DoctorPayBeen> response) {
                try {
                    doctor(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<DoctorPayBeen> call, Throwable t) {
                failed(listener, t);

            }
        });
    }

    /**
     * The four Strings go out in the order id, orderid, type, remark; none is checked here.
     */
    public static void bodyPostureupdate(String id, String orderid, String type, String remark, ApiDataCallBack<DoctorPayBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.bodyPostureupdate(id, orderid, type, remark).enqueue(
                new Callback<DoctorPayBeen>() {
                    @Override
                    public void onResponse(Call<DoctorPayBeen> call, Response<DoctorPayBeen> response) {
                        try {
                            doctor(response, listener);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(Call<DoctorPayBeen> call, Throwable t) {
                        failed(listener, t);

                    }
                }
        );
    }

    /**
     * Deletes by id and expects a DoctorPayBeen reply.
     */
    public static void bodyPosturedelete(String id, ApiDataCallBack<DoctorPayBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.bodyPosturedelete(id).enqueue(new Callback<DoctorPayBeen>() {
            @Override
            public void onResponse(Call<DoctorPayBeen> call, Response<DoctorPayBeen> response) {
                try {
                    doctor(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<DoctorPayBeen> call, Throwable t) {
                failed(listener, t);

            }
        });
    }

    /**
     * Sends fixed 1 and 1000000000 and reports through doctora; this one-parameter doctor is
     * unrelated to the doctor(Response, listener) helper apart from its name.
     */
    public static void doctor(ApiDataCallBack<DoctorListBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.doctor(1, 1000000000).enqueue(new Callback<DoctorListBeen>() {
            @Override
            public void onResponse(Call<DoctorListBeen> call, Response<DoctorListBeen> response) {
                try {
                    doctora(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<DoctorListBeen> call, Throwable t) {
                failed(listener, t);

            }
        });


    }

    /**
     * Forwards the DoctorListBeen body; used only by the public doctor(listener).
     */
    static void doctora(Response<DoctorListBeen> response, ApiDataCallBack<DoctorListBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * The uid comes from the caller here rather than from SPUtils.
     */
    public static void getNutrition(String uid, ApiDataCallBack<MyNutritionBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.getNutrition(uid).enqueue(new Callback<MyNutritionBeen>() {
            @Override
            public void onResponse(Call<MyNutritionBeen> call, Response<MyNutritionBeen> response) {
                try {
                    mynutrit(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<MyNutritionBeen> call, Throwable t) {
                failed(listener, t);

            }
        });
    }

    /**
     * Forwards the MyNutritionBeen body; used only by getNutrition.
     */
    static void mynutrit(Response<MyNutritionBeen> response, ApiDataCallBack<MyNutritionBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Takes no arguments; the helper of the same name is reached by overload resolution because
     * the call inside the callback passes a Response.
     */
    public static void myvision(ApiDataCallBack<MyVisionBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.myvision().enqueue(new Callback<MyVisionBeen>() {
            @Override
            public void onResponse(Call<MyVisionBeen> call, Response<MyVisionBeen> response) {
                try {
                    myvision(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<MyVisionBeen> call, Throwable t) {
                failed(listener, t);

            }
        });
    }

    /**
     * Overloads the public myvision; the Response argument selects this version.
     */
    static void myvision(Response<MyVisionBeen> response, ApiDataCallBack<MyVisionBeen> listener) {
        listener.onSuccess(response.body());
    }


    /**
     * Takes no arguments; the reply type is MyVipBeen.
     */
    public static void combovip(ApiDataCallBack<MyVipBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.combovip().enqueue(new Callback<MyVipBeen>() {
            @Override
            public void onResponse(Call<MyVipBeen> call, Response<MyVipBeen> response) {
                try {
                    myvip(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<MyVipBeen> call, Throwable t) {
                failed(listener, t);

            }
        });
    }

    /**
     * Forwards the MyVipBeen body; used only by combovip.
     */
    static void myvip(Response<MyVipBeen> response, ApiDataCallBack<MyVipBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Sends the uid read from SPUtils at call time and reads the reply as VipsBeen.
     */
    public static void userCombo(ApiDataCallBack<VipsBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.userCombo(SPUtils.getInstance().getString("uid")).enqueue(new Callback<VipsBeen>() {
            @Override
            public void onResponse(Call<VipsBeen> call, Response<VipsBeen> response) {
                try {

                    vip(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<VipsBeen> call, Throwable t) {
                failed(listener, t);

            }
        });
    }

    /**
     * Forwards the VipsBeen body; used only by userCombo.
     */
    static void vip(Response<VipsBeen> response, ApiDataCallBack<VipsBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Inserts a fixed 6 after payChannel and a fixed 1 after couponCode; compare coursebuy, which
     * uses different fixed values in different positions.
     */
    public static void combobuy(String id, String payChannel, String couponCode, ApiDataCallBack<DoctorPayBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.combobuy(id, payChannel, 6, couponCode, 1).enqueue(new Callback<DoctorPayBeen>() {
            @Override
            public void onResponse(Call<DoctorPayBeen> call, Response<DoctorPayBeen> response) {
                try {
                    doctor(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<DoctorPayBeen> call, Throwable t) {
                failed(listener, t);

            }
        });
    }


    /**
     * The uid is passed in by the caller, and the reply type is MyPostureBeen.
     */
    public static void personalCenterCommon(String uid, ApiDataCallBack<MyPostureBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.personalCenterCommon(uid).enqueue(new Callback<MyPostureBeen>() {
            @Override
            public void onResponse(Call<MyPostureBeen> call, Response<MyPostureBeen> response) {
                try {
                    myposture(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<MyPostureBeen> call, Throwable t) {
                failed(listener, t);

            }
        });
    }

    /**
     * Forwards the MyPostureBeen body; used only by personalCenterCommon.
     */
    static void myposture(Response<MyPostureBeen> response, ApiDataCallBack<MyPostureBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Sends name and type unchanged; the reply is read as MySportBeen.
     */
    public static void personalsporttest(String name, int type, ApiDataCallBack<MySportBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.personalsporttest(name, type).enqueue(new Callback<MySportBeen>() {
            @Override
            public void onResponse(Call<MySportBeen> call, Response<MySportBeen> response) {
                try {
                    mysport(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<MySportBeen> call, Throwable t) {
                failed(listener, t);

            }
        });
    }

    /**
     * Forwards the MySportBeen body; used only by personalsporttest.
     */
    static void mysport(Response<MySportBeen> response, ApiDataCallBack<MySportBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Sends only s; the reply type is MyPersonFunBeen.
     */
    public static void personalCenterCommonmyfun(String s, ApiDataCallBack<MyPersonFunBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.personalCenterCommonmyfun(s).enqueue(new Callback<MyPersonFunBeen>() {
            @Override
            public void onResponse(Call<MyPersonFunBeen> call, Response<MyPersonFunBeen> response) {
                try {
                    myfun(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<MyPersonFunBeen> call, Throwable t) {
                failed(listener, t);

            }
        });
    }

    /**
     * Forwards the MyPersonFunBeen body; used only by personalCenterCommonmyfun.
     */
    static void myfun(Response<MyPersonFunBeen> response, ApiDataCallBack<MyPersonFunBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Sends fixed 1 and 1000000000 before name, and shares the mycouse helper with course.
     */
    public static void mycourse(String name, ApiDataCallBack<MyCouseBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.mycourse(1, 1000000000, name).enqueue(new Callback<MyCouseBeen>() {
            @Override
            public void onResponse(Call<MyCouseBeen> call, Response<MyCouseBeen> response) {
                try {
                    mycouse(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<MyCouseBeen> call, Throwable t) {
                failed(listener, t);

            }
        });
    }

    /**
     * Sends fixed 1 and 100000 before name; the reply type is MyFacBeen.
     */
    public static void facmsarchives(String name, ApiDataCallBack<MyFacBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.facmsarchives(1, 100000, name).enqueue(new Callback<MyFacBeen>() {
            @Override
            public void onResponse(Call<MyFacBeen> call, Response<MyFacBeen> response) {
                try {
                    myfac(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<MyFacBeen> call, Throwable t) {
                failed(listener, t);

            }
        });
    }

    /**
     * Forwards the MyFacBeen body; used only by facmsarchives.
     */
    static void myfac(Response<MyFacBeen> response, ApiDataCallBack<MyFacBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Sends only name; the reply is read as MyDevelopBeen.
     */
    public static void getDevelopmentTestInfo(String name, ApiDataCallBack<MyDevelopBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.getDevelopmentTestInfo(name).enqueue(new Callback<MyDevelopBeen>() {
            @Override
            public void onResponse(Call<MyDevelopBeen> call, Response<MyDevelopBeen> response) {
                try {

                    mydev(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<MyDevelopBeen> call, Throwable t) {
                failed(listener, t);

            }
        });
    }

    /**
     * Forwards the MyDevelopBeen body; used only by getDevelopmentTestInfo.
     */
    static void mydev(Response<MyDevelopBeen> response, ApiDataCallBack<MyDevelopBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Posts the MovenmentBeen as it is and reads the reply as DoctorPayBeen.
     */
    public static void posturemovement(MovenmentBeen been, ApiDataCallBack<DoctorPayBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.posturemovement(been).enqueue(new Callback<DoctorPayBeen>() {
            @Override
            public void onResponse(Call<DoctorPayBeen> call, Response<DoctorPayBeen> response) {
                try {
                    doctor(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<DoctorPayBeen> call, Throwable t) {
                failed(listener, t);

            }
        });
    }

    /**
     * Sends fixed 1 and 1000000000, then the caller's q.
     */
    public static void movementposturepage(int q, ApiDataCallBack<MovenPostureBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.movementposturepage(1, 1000000000, q).enqueue(new Callback<MovenPostureBeen>() {
            @Override
            public void onResponse(Call<MovenPostureBeen> call, Response<MovenPostureBeen> response) {
                try {
                    movenpost(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<MovenPostureBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Deletes by s and reads the reply as DoctorPayBeen, unlike the listing call, which returns
     * MovenPostureBeen.
     */
    public static void movementposturedelete(String s, ApiDataCallBack<DoctorPayBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.movementposturedelete(s).enqueue(new Callback<DoctorPayBeen>() {
            @Override
            public void onResponse(Call<DoctorPayBeen> call, Response<DoctorPayBeen> response) {
                try {
                    doctor(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<DoctorPayBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Forwards the MovenPostureBeen body; used only by movementposturepage.
     */
    static void movenpost(Response<MovenPostureBeen> response, ApiDataCallBack<MovenPostureBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * The three ints are passed unchanged in the order q, homeItemId, homeItemClickPosition, with
     * no uid added.
     */
    public static void clicks(int q, int homeItemId, int homeItemClickPosition, ApiDataCallBack<DoctorPayBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.clicks(q, homeItemId, homeItemClickPosition).enqueue(new Callback<DoctorPayBeen>() {
            @Override
            public void onResponse(Call<DoctorPayBeen> call, Response<DoctorPayBeen> response) {
                try {
                    doctor(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<DoctorPayBeen> call, Throwable t) {
                failed(listener, t);
            }
        });

    }

    /**
     * Sends the UserShareBeen and reads a DoctorPayBeen reply through doctor.
     */
    public static void usersharingrecord(UserShareBeen been, ApiDataCallBack<DoctorPayBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.usersharingrecord(been).enqueue(new Callback<DoctorPayBeen>() {
            @Override
            public void onResponse(Call<DoctorPayBeen> call, Response<DoctorPayBeen> response) {
                try {
                    doctor(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<DoctorPayBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Takes no arguments; the reply type is FunQuestBeen.
     */
    public static void functiondetection(ApiDataCallBack<FunQuestBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.functiondetection().enqueue(new Callback<FunQuestBeen>() {
            @Override
            public void onResponse(Call<FunQuestBeen> call, Response<FunQuestBeen> response) {
                try {
                    funquest(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<FunQuestBeen> call, Throwable t) {
                failed(listener, t);
            }
        });

    }

    /**
     * Forwards the FunQuestBeen body; used only by functiondetection.
     */
    static void funquest(Response<FunQuestBeen> response, ApiDataCallBack<FunQuestBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Posts the FunctionDeteBeen as it is; the reply goes through doctor.
     */
    public static void functiondetectioncom(FunctionDeteBeen been, ApiDataCallBack<DoctorPayBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.functiondetectioncom(been).enqueue(new Callback<DoctorPayBeen>() {
            @Override
            public void onResponse(Call<DoctorPayBeen> call, Response<DoctorPayBeen> response) {
                try {
                    doctor(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<DoctorPayBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Posts the ConsultReportBeen as it is; the reply goes through doctor.
     */
    public static void cmsconsultreport(ConsultReportBeen been, ApiDataCallBack<DoctorPayBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.cmsconsultreport(been).enqueue(new Callback<DoctorPayBeen>() {
            @Override
            public void onResponse(Call<DoctorPayBeen> call, Response<DoctorPayBeen> response) {
                try {
                    doctor(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<DoctorPayBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Sends id together with the uid read from SPUtils at call time.
     */
    public static void coursedetails(String id, ApiDataCallBack<CourseDetailsBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.coursedetails(id, SPUtils.getInstance().getString("uid")).enqueue(new Callback<CourseDetailsBeen>() {
            @Override
            public void onResponse(Call<CourseDetailsBeen> call, Response<CourseDetailsBeen> response) {
                try {
                    courdet(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<CourseDetailsBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Forwards the CourseDetailsBeen body; used only by coursedetails.
     */
    static void courdet(Response<CourseDetailsBeen> response, ApiDataCallBack<CourseDetailsBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Sends fixed 1 and 1000000000, then the caller's s, then the stored uid; the trailing s
     * separates it from sysbannervideo, which takes no arguments.
     */
    public static void sysbannervideos(String s, ApiDataCallBack<VideoListBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.sysbannervideos(1, 1000000000, s, SPUtils.getInstance().getString("uid")).enqueue(new Callback<VideoListBeen>() {
            @Override
            public void onResponse(Call<VideoListBeen> call, Response<VideoListBeen> response) {
                try {
                    videolis(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<VideoListBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Forwards the VideoListBeen body; used only by sysbannervideos.
     */
    static void videolis(Response<VideoListBeen> response, ApiDataCallBack<VideoListBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Overloads healthquestionnaire(name, uid, type, ...): this version posts a nested
     * ObtainBeen.DataBean and reads DoctorPayBeen rather than HealthBeen.
     */
    public static void healthquestionnaire(ObtainBeen.DataBean beans, ApiDataCallBack<DoctorPayBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.healthquestionnaire(beans).enqueue(new Callback<DoctorPayBeen>() {
            @Override
            public void onResponse(Call<DoctorPayBeen> call, Response<DoctorPayBeen> response) {
                try {
                    doctor(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<DoctorPayBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Sends only s and reads the reply as DoctorPayBeen through doctor.
     */
    public static void bindAlias(String s, ApiDataCallBack<DoctorPayBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.bindAlias(s).enqueue(new Callback<DoctorPayBeen>() {
            @Override
            public void onResponse(Call<DoctorPayBeen> call, Response<DoctorPayBeen> response) {
                try {
                    doctor(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<DoctorPayBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * The stored uid is inserted third, between question and ob1, so the request order differs
     * from the parameter order.
     */
    public static void expertreply(String id, String question, String ob1, String age, ApiDataCallBack<DoctorPayBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.expertreply(id, question, SPUtils.getInstance().getString("uid"), ob1, age).enqueue(new Callback<DoctorPayBeen>() {
            @Override
            public void onResponse(Call<DoctorPayBeen> call, Response<DoctorPayBeen> response) {
                try {
                    doctor(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<DoctorPayBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Sends a fixed 1, the caller's s and a fixed text label, in that order.
     */
    public static void appupload(String s, ApiDataCallBack<APPUpLoadBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.appupload(1, s, "体语").enqueue(new Callback<APPUpLoadBeen>() {
            @Override
            public void onResponse(Call<APPUpLoadBeen> call, Response<APPUpLoadBeen> response) {
                try {
                    appload(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<APPUpLoadBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Forwards the APPUpLoadBeen body; used only by appupload.
     */
    static void appload(Response<APPUpLoadBeen> response, ApiDataCallBack<APPUpLoadBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Sends only s; the reply type is FreePlayBeen.
     */
    public static void freeplay(String s, ApiDataCallBack<FreePlayBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.freeplay(s).enqueue(new Callback<FreePlayBeen>() {
            @Override
            public void onResponse(Call<FreePlayBeen> call, Response<FreePlayBeen> response) {
                try {
                    freev(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<FreePlayBeen> call, Throwable t) {
                failed(listener, t);
            }
        });

    }

    /**
     * Forwards the FreePlayBeen body; used only by freeplay.
     */
    static void freev(Response<FreePlayBeen> response, ApiDataCallBack<FreePlayBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Takes no arguments; the reply type is PosterBeen.
     */
    public static void poster(ApiDataCallBack<PosterBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.poster().enqueue(new Callback<PosterBeen>() {
            @Override
            public void onResponse(Call<PosterBeen> call, Response<PosterBeen> response) {
                try {
                    poste(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<PosterBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Forwards the PosterBeen body; used only by poster.
     */
    static void poste(Response<PosterBeen> response, ApiDataCallBack<PosterBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Posts the AvailBeen and reads the reply as AvailableBeen.
     */
    public static void getAvailableNumber(AvailBeen been, ApiDataCallBack<AvailableBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.getAvailableNumber(been).enqueue(new Callback<AvailableBeen>() {
            @Override
            public void onResponse(Call<AvailableBeen> call, Response<AvailableBeen> response) {
                try {
                    avail(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<AvailableBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Forwards the AvailableBeen body; used only by getAvailableNumber.
     */
    static void avail(Response<AvailableBeen> response, ApiDataCallBack<AvailableBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Posts the InvitBeen and reads the reply through the shared labsuc helper.
     */
    public static void invitation(InvitBeen been, ApiDataCallBack<LabelSuccessBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.invitation(been).enqueue(new Callback<LabelSuccessBeen>() {
            @Override
            public void onResponse(Call<LabelSuccessBeen> call, Response<LabelSuccessBeen> response) {
                try {
                    labsuc(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<LabelSuccessBeen> call, Throwable t) {
                failed(listener, t);
            }
        });

    }

    /**
     * The brand test runs synchronously before the request is built, so any exception from
     * SystemUtil reaches the caller rather than the listener.
     */
    public static void apprecommend(ApiDataCallBack<AppRecommendBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        // The comparison is exact and case-sensitive: a brand of "HUAWEI" sends "HUAWEI", while
        // "Huawei" or any other brand sends an empty string. The values 1 and 10 and the fixed
        // label are constant.
        requestManager.apprecommend(1, 10, "体语营养", SystemUtil.getDeviceBrand().equals("HUAWEI") ? "HUAWEI" : "")
                .enqueue(new Callback<AppRecommendBeen>() {
                    @Override
                    public void onResponse(Call<AppRecommendBeen> call, Response<AppRecommendBeen> response) {
                        try {
                            appreco(response, listener);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(Call<AppRecommendBeen> call, Throwable t) {
                        failed(listener, t);
                    }
                });
    }

    /**
     * Forwards the AppRecommendBeen body; used only by apprecommend.
     */
    static void appreco(Response<AppRecommendBeen> response, ApiDataCallBack<AppRecommendBeen> listener) {
        listener.onSuccess(response.body());
    }

    /**
     * Sends fixed 1 and 10000000, a fixed text label and a fixed 1; nothing about the request
     * comes from the caller.
     */
    public static void language(ApiDataCallBack<FacmsBeen> listener) {
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);
        requestManager.language(1, 10000000, "营养", 1).enqueue(new Callback<FacmsBeen>() {
            @Override
            public void onResponse(Call<FacmsBeen> call, Response<FacmsBeen> response) {
                try {
                    facs(response, listener);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<FacmsBeen> call, Throwable t) {
                failed(listener, t);
            }
        });
    }

    /**
     * Forwards the FacmsBeen body; used only by language.
     */
    static void facs(Response<FacmsBeen> response, ApiDataCallBack<FacmsBeen> listener) {
        listener.onSuccess(response.body());
    }


    // Prepares the form fields and the service, but sends no request.
    public static void upload(File s, ApiDataCallBack<UpLoadBeen> listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(5));
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);

    }

    /**
     * Forwards an UpLoadBeen body in the same way as the other helpers, passing null when the
     * status is not 2xx.
     */
    static void uplo(Response<UpLoadBeen> response, ApiDataCallBack<UpLoadBeen> listener) {
        listener.onSuccess(response.body());
    }
}

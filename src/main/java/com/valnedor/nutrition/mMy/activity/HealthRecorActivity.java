/*
 * Runs the health-records screen: category tabs above a RecyclerView of report entries fetched
 * from the server and filtered by category, date and sort order. initdatas asks which modules,
 * numbered 1 to 17, have records, flags and restyles each tab found, and may then open the tab
 * named by the launching intent; onResume repeats it. Each tab loader resets all tabs through
 * init, marks its own tab with a visible underline and replaces the list adapter. The sort toggle
 * and date picker call notifydata, which reads those underlines to choose the list to reload.
 * Tapping an entry opens the payment dialog, a toast or a WebViewActivity report page.
 */
package com.valnedor.nutrition.mMy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.mHome.been.BurypointBeen;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
import com.valnedor.nutrition.mHome.been.LabelSuccessBeen;
import com.valnedor.nutrition.mMy.adapter.HealthRecorAdapter;
import com.valnedor.nutrition.mMy.been.HealthBeen;
import com.valnedor.nutrition.mMy.been.HealthrecoBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.pay.PayActivity;
import com.valnedor.nutrition.util.AppContract;
import com.valnedor.nutrition.util.PickerUtils;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.util.SystemUtil;
import com.valnedor.nutrition.web.WebViewActivity;

import java.util.List;

/**
 * 健康档案主页
 */
public class HealthRecorActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;//展示列表
    @BindView(R.id.buck)
    ImageView buck;//返回
    @BindView(R.id.share)
    ImageView share;//分享
    @BindView(R.id.time)
    TextView time;//时间切换
    @BindView(R.id.timesequ)
    LinearLayout timesequ;//时间正序
    @BindView(R.id.selecttime)
    LinearLayout selecttime;
    /**
     * Every category tab follows this pattern: a clickable LinearLayout, an icon, a label and an
     * underline View. The underline's visibility is the only record of which tab is selected. Each
     * loader shows its own underline after init has hidden the others, and notifydata reads these
     * visibilities to decide which request to repeat, so a new tab needs its own underline check
     * there as well as a loader and a reset step in init.
     */
    @BindView(R.id.posture)
    LinearLayout posture;//体态评测
    @BindView(R.id.postureimg)
    ImageView postureimg;//体态评测图片
    @BindView(R.id.posturename)
    TextView posturename;//体态评测名字
    @BindView(R.id.postureview)
    View postureview;//体态评测横线
    @BindView(R.id.sitting)
    LinearLayout sitting;
    @BindView(R.id.sittingimg)
    ImageView sittingimg;
    @BindView(R.id.sittingname)
    TextView sittingname;
    @BindView(R.id.sittingview)
    View sittingview;
    @BindView(R.id.walking)
    LinearLayout walking;
    @BindView(R.id.walkingimg)
    ImageView walkingimg;
    @BindView(R.id.walkingname)
    TextView walkingname;
    @BindView(R.id.walkingview)
    View walkingview;
    @BindView(R.id.running)
    LinearLayout running;
    @BindView(R.id.runningimg)
    ImageView runningimg;
    @BindView(R.id.runningname)
    TextView runningname;
    @BindView(R.id.runningview)
    View runningview;
    @BindView(R.id.vision)
    LinearLayout vision;
    @BindView(R.id.visionimg)
    ImageView visionimg;
    @BindView(R.id.visionname)
    TextView visionname;
    @BindView(R.id.visionview)
    View visionview;
    @BindView(R.id.weight)
    LinearLayout weight;
    @BindView(R.id.weightimg)
    ImageView weightimg;
    @BindView(R.id.weightname)
    TextView weightname;
    @BindView(R.id.weightview)
    View weightview;
    @BindView(R.id.growth)
    LinearLayout growth;
    @BindView(R.id.growthimg)
    ImageView growthimg;
    @BindView(R.id.growthname)
    TextView growthname;
    @BindView(R.id.growthview)
    View growthview;
    @BindView(R.id.height)
    LinearLayout height;
    @BindView(R.id.heightimg)
    ImageView heightimg;
    @BindView(R.id.heightname)
    TextView heightname;
    @BindView(R.id.heightview)
    View heightview;
    @BindView(R.id.physical)
    LinearLayout physical;
    @BindView(R.id.physicalimg)
    ImageView physicalimg;
    @BindView(R.id.physicalass)
    TextView physicalass;
    @BindView(R.id.physicalview)
    View physicalview;
    /**
     * The exercise-constitution plan tab, module 10, is clicked through phylin but styled through
     * physicalimgs, physicalenh and physicalenhview. It uses the same physicalblue and physicalred
     * images as the physical-assessment tab above, so the two tabs differ on screen only by their
     * labels.
     */
    @BindView(R.id.phylin)
    LinearLayout phylin;
    @BindView(R.id.physicalimgs)
    ImageView physicalimgs;
    @BindView(R.id.physicalenh)
    TextView physicalenh;
    @BindView(R.id.physicalenhview)
    View physicalenhview;
    @BindView(R.id.nutrition)
    LinearLayout nutrition;
    @BindView(R.id.nutritionimg)
    ImageView nutritionimg;
    /**
     * nutritionimgs is the icon of the clinical-consult tab, module 11, whose click target is
     * clinlin and whose label and underline are clin and clinicalview; clins and init style these
     * four together, apart from nutritionimg, which belongs to the nutrition-plan tab.
     */
    @BindView(R.id.nutritionimgs)
    ImageView nutritionimgs;
    @BindView(R.id.nutritionname)
    TextView nutritionname;
    @BindView(R.id.nutritionview)
    View nutritionview;
    @BindView(R.id.clinlin)
    LinearLayout clinlin;
    @BindView(R.id.clin)
    TextView clin;
    @BindView(R.id.clinicalview)
    View clinicalview;
    /**
     * The function-enhancement tab, module 16, is clicked through enhanlin and styled with
     * functionimgs, enhan and enhanview. Its icon uses the same function images as the
     * function-consult tab, module 15, whose views are the function* fields further down.
     */
    @BindView(R.id.enhanlin)
    LinearLayout enhanlin;
    @BindView(R.id.enhan)
    TextView enhan;
    @BindView(R.id.enhanview)
    View enhanview;
    /**
     * Two constitution tabs share the coustitut images: coustitutimg, coustitutass and
     * coustitutview belong to module 13 under the coustitut layout, while coustitutimgs,
     * coustitutenhan and coustitutenhanview belong to module 14 under couhanlin.
     */
    @BindView(R.id.coustitutimg)
    ImageView coustitutimg;
    @BindView(R.id.coustitutimgs)
    ImageView coustitutimgs;
    @BindView(R.id.coustitutass)
    TextView coustitutass;
    @BindView(R.id.coustitutview)
    View coustitutview;
    @BindView(R.id.coustitutenhan)
    TextView coustitutenhan;
    @BindView(R.id.coustitutenhanview)
    View coustitutenhanview;
    @BindView(R.id.alllin)
    LinearLayout alllin;//全部
    /**
     * The date label doubles as the filter value. While it reads 选择日期 every request sends an empty
     * date; otherwise its text is sent unchanged, so whatever string the picker writes here
     * becomes the query parameter.
     */
    @BindView(R.id.data)
    TextView data;//日期
    @BindView(R.id.allimg)
    ImageView allimg;//全部图片
    @BindView(R.id.all)
    TextView all;//全部文字
    @BindView(R.id.allview)
    View allview;//全部横线
    @BindView(R.id.coustitut)
    LinearLayout coustitut;//中医体质
    @BindView(R.id.couhanlin)
    LinearLayout couhanlin;//中医体质按照标准
    @BindView(R.id.function)
    LinearLayout function;//功能增强方案测评
    @BindView(R.id.functionname)
    TextView functionname;//功能增强方案测评文字
    @BindView(R.id.functionview)
    View functionview;//功能增强方案测评横线
    @BindView(R.id.functionimg)
    ImageView functionimg;//功能增强方案测评图片
    @BindView(R.id.functionimgs)
    ImageView functionimgs;//功能增强方案测评iamge
    @BindView(R.id.themitic)
    LinearLayout themitic;//专题
    @BindView(R.id.themiticimg)
    ImageView themiticimg;//专题iamge
    @BindView(R.id.themiticname)
    TextView themiticname;//专题文字
    @BindView(R.id.themiticview)
    View themiticview;//专题横线

    //全部的标记值
    private boolean hasPosture = false;
    /**
     * One flag per module, in module order 1 to 17 starting with hasPosture just above. initdatas
     * only ever sets them to true and nothing in this class clears them, so once a module has
     * appeared its tab stays enabled for the life of the activity. Every tab loader except alls
     * returns at once while its flag is false, and init restyles only tabs whose flag is set.
     */
    private boolean hasSitting = false;
    private boolean hasWalking = false;
    private boolean hasRunning = false;
    private boolean hasGrowth = false;
    private boolean hasHeight = false;
    private boolean hasWeight = false;
    private boolean hasVision = false;
    private boolean hasPhysical = false;
    private boolean hasPhysicalEnh = false;//运动体质管理方案
    private boolean hasClinical = false;//临床营养咨询
    private boolean hasNutrition = false;
    private boolean hasConstitution = false;//中医体质
    private boolean hasConstitutionEnh = false;//中医体质管理方案
    private boolean hasFunction = false;//功能咨询
    private boolean hasFunctionEnh = false;//功能增强方案测评
    private boolean hasThematic = false;
    /**
     * Mirrors timeseq: true while the order is asc and the label reads 时间正序, false for desc. Only
     * the sort toggle changes it and tab switches never reset it, so the chosen order carries over
     * to every later request from any tab.
     */
    private boolean timecheck = true;
    private String timeseq = "asc";//时间排序：asc 正序，desc 倒序
    private int count;
    /**
     * Passed unchanged as an argument to the vision, nutrition-plan and function-enhancement
     * requests and their notifydata counterparts; the other requests do not take it.
     */
    private String peopleid;
    /**
     * Date filter sent with each list request. Every loader and notifydata recompute it from the
     * date label immediately before calling RetrofitRequest, so its stored value only matters
     * within that step.
     */
    private String datas;//日期
    private String id;

    /**
     * Returns this screen's layout resource to BaseActivity.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_recor;
    }

    /**
     * Empty override of a BaseActivity hook; this screen does nothing in it.
     */
    @Override
    protected void statusIconCollor() {

    }

    @Override
    protected void initView() {
        // Logs a visit event labelled 健康档案 with the uid stored in SPUtils, the device model from
        // SystemUtil and the number 1. Both callbacks are empty, so the screen behaves the same
        // whether the event is accepted or not.
        RetrofitRequest.buryingpoint(new BurypointBeen("健康档案", SPUtils.getInstance().getString("uid"), SystemUtil.getSystemModel(), 1), new ApiDataCallBack<LabelSuccessBeen>() {
            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onSuccess(LabelSuccessBeen data) {

            }
        });
        // The back icon only closes the activity; no result is set for the caller.
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each tap flips the order and refreshes the selected tab: starting from asc with label
        // 时间正序, one tap sets desc and 时间倒序, the next restores asc. timeseq is updated before
        // notifydata runs because notifydata reads the field rather than taking the order as an
        // argument.
        timesequ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timecheck) {
                    timeseq = "desc";
                    time.setText("时间倒序");
                    timecheck = false;
                } else {
                    timecheck = true;
                    timeseq = "asc";
                    time.setText("时间正序");
                }
                notifydata();
            }
        });
        // Opens the shared time picker from PickerUtils; it reports back through the two callbacks
        // below, and both of them write to the date label that serves as the filter.
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickerUtils.IntegralDetailsTimePicker(HealthRecorActivity.this.getActivity(), new AppContract.TimePickerView() {
                    @Override
                    public void setFinishClick(String time) {
                        // The confirmed date is written to the label first, because notifydata
                        // reads the filter back from that label rather than from the callback
                        // argument.
                        data.setText(time);
                        notifydata();
                    }

                    @Override
                    public void setDeleteClick(String time) {
                        // Clearing writes whatever text the picker passes back but does not
                        // reload, so the list keeps showing results for the previous filter until
                        // a tab, sort or date change refreshes it.
                        data.setText(time);
                    }
                });
            }
        });
        // Starts the availability query once the listeners exist; onResume calls the same method,
        // so tab flags and styles are refreshed whenever the screen comes back to the foreground.
        initdatas();
    }

    @Override
    protected void initData() {
        // Starts on the combined list. alls does not check any has* flag, so it works before
        // initdatas has answered; at that point init can only reset the all tab, since no module
        // flag is set yet.
        alls();
    }
    /**
     * Queries which modules the user has records for. The response only enables tabs and may open
     * one; it never fills the list itself. Failures are ignored, so flags keep their previous
     * values, which are all false on the first call, and every module tab stays inert.
     */
    private void initdatas() {
        RetrofitRequest.healthRecords(new ApiDataCallBack<HealthrecoBeen>() {
            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onSuccess(HealthrecoBeen data) {
                // Each entry's module number picks one tab among 1 to 17: the flag set here gates
                // that tab's loader and its reset in init, and the blue icon with the a_496696
                // text color marks it as available. Duplicate entries for a module repeat the same
                // assignments harmlessly, and module numbers outside 1 to 17 match no branch and
                // are skipped.
                final List<HealthrecoBeen.DataBean> dataBeen = data.getData();
                for (int i = 0; i < dataBeen.size(); i++) {
                    //姿态
                    if (dataBeen.get(i).getModule() == 1) {
                        hasPosture = true;
                        postureimg.setImageResource(R.mipmap.postureblue);
                        posturename.setTextColor(getResources().getColor(R.color.a_496696));

                    }
                    //久坐
                    if (dataBeen.get(i).getModule() == 2) {
                        hasSitting = true;
                        sittingimg.setImageResource(R.mipmap.sittingblue);
                        sittingname.setTextColor(getResources().getColor(R.color.a_496696));
                    }
                    //行走
                    if (dataBeen.get(i).getModule() == 3) {
                        hasWalking = true;
                        walkingimg.setImageResource(R.mipmap.walkingblue);
                        walkingname.setTextColor(getResources().getColor(R.color.a_496696));
                    }
                    //跑步
                    if (dataBeen.get(i).getModule() == 4) {
                        hasRunning = true;
                        runningimg.setImageResource(R.mipmap.runningblue);
                        runningname.setTextColor(getResources().getColor(R.color.a_496696));
                    }
                    //生长发育评估
                    if (dataBeen.get(i).getModule() == 5) {
                        hasGrowth = true;
                        growthimg.setImageResource(R.mipmap.growthblue);
                        growthname.setTextColor(getResources().getColor(R.color.a_496696));
                    }
                    //身高达标评估
                    if (dataBeen.get(i).getModule() == 6) {
                        hasHeight = true;
                        heightimg.setImageResource(R.mipmap.heightblue);
                        heightname.setTextColor(getResources().getColor(R.color.a_496696));
                    }
                    //体重达标评估
                    if (dataBeen.get(i).getModule() == 7) {
                        hasWeight = true;
                        weightimg.setImageResource(R.mipmap.weightblue);
                        weightname.setTextColor(getResources().getColor(R.color.a_496696));
                    }
                    //视力评价
                    if (dataBeen.get(i).getModule() == 8) {
                        hasVision = true;
                        visionimg.setImageResource(R.mipmap.visionblue);
                        visionname.setTextColor(getResources().getColor(R.color.a_496696));
                    }
                    //身体机能测评
                    if (dataBeen.get(i).getModule() == 9) {
                        hasPhysical = true;
                        physicalimg.setImageResource(R.mipmap.physicalblue);
                        physicalass.setTextColor(getResources().getColor(R.color.a_496696));
                    }
                    //运动体质管理方案
                    if (dataBeen.get(i).getModule() == 10) {
                        hasPhysicalEnh = true;
                        physicalimgs.setImageResource(R.mipmap.physicalblue);
                        physicalenh.setTextColor(getResources().getColor(R.color.a_496696));
                    }
                    //临床营养咨询
                    if (dataBeen.get(i).getModule() == 11) {
                        // Module 11, the clinical consult, lights nutritionimgs and clin, while
                        // module 12 below lights nutritionimg and nutritionname; the two
                        // nutrition-related tabs therefore show the same nutritionblue image on
                        // separate views.
                        hasClinical = true;
                        nutritionimgs.setImageResource(R.mipmap.nutritionblue);
                        clin.setTextColor(getResources().getColor(R.color.a_496696));
                    }
                    //营养增强方案
                    if (dataBeen.get(i).getModule() == 12) {
                        hasNutrition = true;
                        nutritionimg.setImageResource(R.mipmap.nutritionblue);
                        nutritionname.setTextColor(getResources().getColor(R.color.a_496696));
                    }
                    //中医体质
                    if (dataBeen.get(i).getModule() == 13) {
                        // Modules 13 and 14 set separate flags, hasConstitution and
                        // hasConstitutionEnh, although both tabs show the coustitutblue image.
                        hasConstitution = true;
                        coustitutimg.setImageResource(R.mipmap.coustitutblue);
                        coustitutass.setTextColor(getResources().getColor(R.color.a_496696));
                    }
                    //中医体质管理方案
                    if (dataBeen.get(i).getModule() == 14) {
                        hasConstitutionEnh = true;
                        coustitutimgs.setImageResource(R.mipmap.coustitutblue);
                        coustitutenhan.setTextColor(getResources().getColor(R.color.a_496696));
                    }
                    //功能咨询
                    if (dataBeen.get(i).getModule() == 15) {
                        hasFunction = true;
                        functionimg.setImageResource(R.mipmap.functionblue);
                        functionname.setTextColor(getResources().getColor(R.color.a_496696));
                    }
                    //功能增强方案
                    if (dataBeen.get(i).getModule() == 16) {
                        hasFunctionEnh = true;
                        functionimgs.setImageResource(R.mipmap.functionblue);
                        enhan.setTextColor(getResources().getColor(R.color.a_496696));
                    }
                    //专题
                    if (dataBeen.get(i).getModule() == 17) {
                        // Module 17 marks the thematic tab available; its loader themitics is the
                        // only one whose list treats unpaid entries as untappable rather than
                        // offering payment.
                        hasThematic = true;
                        themiticimg.setImageResource(R.mipmap.themiticblue);
                        themiticname.setTextColor(getResources().getColor(R.color.a_496696));

                    }
                }
                // The intent is read inside the callback, after the flags above are set, because
                // each loader called below returns without effect while its flag is false.
                Intent intent = getIntent();
                // The extra is looked up under the key exactly as written, trailing space
                // included; a caller must store the module number under that same string or the
                // default 0 applies and no tab opens.
                int module = intent.getIntExtra("module ", 0);
                // Opens the tab named by the extra. 0 and modules 1 to 4, 16 and 17 match no case
                // and leave the list as it is. Module 14 runs coustituts, the module 13 loader, so
                // it depends on hasConstitution and shows the constitution list. Because onResume
                // reruns initdatas, the same tab is reopened each time the screen returns.
                switch (module) {
                    case 5:
                        growths();
                        break;
                    case 6:
                        heights();
                        break;
                    case 7:
                        weights();
                        break;
                    case 8:
                        visions();
                        break;
                    case 9:
                        physicals();
                        break;
                    case 10:
                        physicalenhs();
                        break;
                    case 11:
                        clins();
                        break;
                    case 12:
                        nutritions();
                        break;
                    case 13:
                        coustituts();
                        break;
                    case 14:
                        coustituts();
                        break;
                    case 15:
                        functions();
                        break;
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * ButterKnife routes taps on these eighteen tab layouts to onClick; implementing
     * View.OnClickListener lets the same method serve as the interface method.
     */
    @OnClick({R.id.posture, R.id.sitting, R.id.walking, R.id.running, R.id.vision, R.id.weight, R.id.growth, R.id.height, R.id.physical, R.id.phylin, R.id.nutrition, R.id.clinlin, R.id.enhanlin, R.id.coustitut, R.id.couhanlin, R.id.alllin, R.id.function, R.id.themitic})
    @Override
    public void onClick(View v) {
        // Each tab id maps to one loader. Every loader except alls returns without change when its
        // has* flag is false, so tapping a tab with no records leaves the current selection and
        // list untouched.
        switch (v.getId()) {
            //全部
            case R.id.alllin:
                alls();
                break;
            //体态评测
            case R.id.posture:
                postures();
                break;
            //久坐
            case R.id.sitting:
                sittings();
                break;
            //行走
            case R.id.walking:
                walkings();
                break;
            //跑步
            case R.id.running:
                runnings();
                break;
            //视力评测
            case R.id.vision:
                visions();
                break;
            //体重达标
            case R.id.weight:
                weights();
                break;
            //生长发育
            case R.id.growth:
                growths();
                break;
            //身高达标
            case R.id.height:
                heights();
                break;
            //身体机能测评
            case R.id.physical:
                physicals();
                break;
            //运动体质管理方案
            case R.id.phylin:
                physicalenhs();
                break;
            //营养增强方案
            case R.id.nutrition:
                nutritions();
                break;
            //临床营养咨询
            case R.id.clinlin:
                clins();
                break;
            //中医体质
            case R.id.coustitut:
                coustituts();
                break;
            //按照标准
            case R.id.couhanlin:
                coustitutshan();
                break;
            // enhanlin, the function-enhancement tab, loads module 16 records through enhans.
            case R.id.enhanlin:
                enhans();
                break;
            case R.id.function:
                functions();
                break;
            //专题
            case R.id.themitic:
                themitics();
                break;

            default:
                break;

        }
    }

    /**
     * 全部
     */
    private void alls() {
        // init runs first so that every enabled tab returns to its unselected style before the all
        // tab is marked with the red icon, red_give text and visible underline.
        init();
        data.setText("选择日期");
        allimg.setImageResource(R.mipmap.themiticred);
        all.setTextColor(getResources().getColor(R.color.red_give));
        allview.setVisibility(View.VISIBLE);
        // Because the label was reset just above, this test always takes the first branch and
        // datas becomes empty; switching to any tab therefore clears the date filter. The same
        // sequence opens every tab loader below.
        if (data.getText().toString().equals("选择日期")) {
            datas = "";
        } else {
            datas = data.getText().toString();
        }
        // Requests the combined list of all modules. This is the only loader whose error callback
        // shows the server message as a toast; the others fail silently.
        RetrofitRequest.whole(timeseq, datas, new ApiDataCallBack<HealthBeen>() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                Toast.makeText(HealthRecorActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(HealthBeen data) {
                // The list is captured by the click listener below, so a tap position indexes the
                // rows of this response even after later requests replace the adapter.
                final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                // A new layout manager, adapter and header/footer wrapper are built for every
                // response instead of updating the existing ones; each loader and each notifydata
                // branch repeats this block.
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                recyclerview.setAdapter(recyclerAdapterWithHF);
                // Taps are routed by payStatus first, then status: payStatus 0 opens the payment
                // dialog; otherwise status 1 opens the entry's report page, status 0 shows the
                // in-progress toast, and any other status does nothing.
                recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                        // In the combined list the entry's own module number becomes the order
                        // type, where the tab loaders pass fixed numbers instead.
                        if (list.get(position).getPayStatus() == 0) {
                            dialogs(list.get(position).getId(), list.get(position).getModule());
                        } else {
                            if (list.get(position).getStatus() == 1) {
                                //姿态
                                if (list.get(position).getModule() == 1) {
                                } else if (list.get(position).getModule() == 2) {
                                    //久坐
                                    Intent f = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/body-posture/GoRunReport?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&platform=ios", 9, "营养增强方案报告");
                                    // The entry id is also passed as an id extra alongside the
                                    // URL; every report launch in this class does the same.
                                    f.putExtra("id", list.get(position).getId());
                                    startActivity(f);
                                } else if (list.get(position).getModule() == 3) {
                                    //行走
                                    Intent e = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/body-posture/GoRunReport?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&platform=ios", 9, "营养增强方案报告");
                                    e.putExtra("id", list.get(position).getId());
                                    startActivity(e);
                                } else if (list.get(position).getModule() == 4) {
                                    //跑步
                                    Intent w = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/body-posture/GoRunReport?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&platform=ios", 9, list.get(position).getModuleName());
                                    w.putExtra("id", list.get(position).getId());
                                    startActivity(w);
                                } else if (list.get(position).getModule() == 5) {
                                    //生长发育测评
                                    Intent q = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/body-test/growth-report?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&platform=ios", 9, "生长发育报告");
                                    q.putExtra("id", list.get(position).getId());
                                    startActivity(q);
                                } else if (list.get(position).getModule() == 6) {
                                    //身高达标测评
                                    Intent r = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/body-test/HeightReport?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&active=6" + "&platform=ios", 8, "身高达标测评报告");
                                    r.putExtra("id", list.get(position).getId());
                                    startActivity(r);
                                } else if (list.get(position).getModule() == 7) {
                                    //体重达标测评
                                    Intent p = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/body-test/HeightReport?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&active=7" + "&platform=ios", 11, "体重达标测评报告");
                                    p.putExtra("id", list.get(position).getId());
                                    startActivity(p);
                                } else if (list.get(position).getModule() == 8) {
                                    //视力测评
                                    Intent m = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/body-test/eyesight-report?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&source=1" + "&platform=ios", 7, "视力测评报告");
                                    m.putExtra("id", list.get(position).getId());
                                    startActivity(m);
                                } else if (list.get(position).getModule() == 9) {
                                    //身体机能测评
                                    Intent g = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/center/examination/testmain?testId=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&platform=ios", 9, list.get(position).getModuleName());
                                    g.putExtra("id", list.get(position).getId());
                                    startActivity(g);
                                } else if (list.get(position).getModule() == 10) {
                                    //运动体质
                                } else if (list.get(position).getModule() == 11) {
                                    //临床营养咨询
                                    Intent c = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/communication/consult-expert-detail?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&platform=ios", 1, "");
                                    c.putExtra("id", list.get(position).getId());
                                    startActivity(c);
                                } else if (list.get(position).getModule() == 12) {
                                    //营养增强方案
                                    Intent y = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/center/info/health-nutrition?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&platform=ios", 4, "营养增强方案报告");
                                    y.putExtra("id", list.get(position).getId());
                                    startActivity(y);
                                } else if (list.get(position).getModule() == 13) {
                                    //中医体质
                                    Intent t = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/center/examination/testmain?testId=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&platform=ios", 9, list.get(position).getModuleName());
                                    t.putExtra("id", list.get(position).getId());
                                    startActivity(t);
                                } else if (list.get(position).getModule() == 14) {
                                    //中医体质管理方案
                                } else if (list.get(position).getModule() == 15) {
                                    //功能咨询
                                    Intent i = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/communication/consult-expert-detail?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&platform=ios", 1, "");
                                    i.putExtra("id", list.get(position).getId());
                                    startActivity(i);
                                } else if (list.get(position).getModule() == 16) {
                                    //功能增强方案
                                } else if (list.get(position).getModule() == 17) {
                                    //专题
                                    Intent h = WebViewActivity.newIntent(HealthRecorActivity.this, "http://app.health-report.example/pages/communication/web-view?webUrl=" + list.get(position).getUrl() + "&platform=ios", 7, "视力测评报告");
                                    h.putExtra("id", list.get(position).getId());
                                    startActivity(h);
                                }
                            } else if (list.get(position).getStatus() == 0) {
                                // Status 0 marks a test still in progress, so the entry cannot be
                                // opened yet.
                                Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 专题
     */
    private void themitics() {
        // Loads thematic entries, module 17; unlike the other loaders, unpaid entries here open no
        // payment dialog.
        if (hasThematic) {
            init();
            data.setText("选择日期");
            themiticimg.setImageResource(R.mipmap.themiticred);
            themiticname.setTextColor(getResources().getColor(R.color.red_give));
            themiticview.setVisibility(View.VISIBLE);
            if (data.getText().toString().equals("选择日期")) {
                datas = "";
            } else {
                datas = data.getText().toString();
            }
            // Uses the four-argument healthRecords overload with an empty second argument,
            // distinct from the one-argument call in initdatas; notifydata's thematic branch
            // passes the literal "peopleid" in that position instead.
            RetrofitRequest.healthRecords(timeseq, "", datas, new ApiDataCallBack<HealthBeen>() {
                @Override
                public void onError(String errorCode, String errorMessage) {

                }

                @Override
                public void onSuccess(HealthBeen data) {
                    final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                    recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                    RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                    recyclerview.setAdapter(recyclerAdapterWithHF);
                    recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                            // The unpaid branch is empty, so an unpaid thematic entry simply
                            // ignores the tap.
                            if (list.get(position).getPayStatus() == 0) {
                            } else {
                                if (list.get(position).getStatus() == 1) {
                                    // Opens the entry's url through the webUrl parameter without a
                                    // token and without platform=ios.
                                    Intent h = WebViewActivity.newIntent(HealthRecorActivity.this, "http://app.health-report.example/pages/communication/web-view?webUrl=" + list.get(position).getUrl(), 7, "视力测评报告");
                                    h.putExtra("id", list.get(position).getId());
                                    startActivity(h);
                                } else if (list.get(position).getStatus() == 0) {
                                    Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 视力测评
     */
    private void visions() {
        // Loads vision entries, module 8, and marks the vision tab selected.
        if (hasVision) {
            init();
            data.setText("选择日期");
            visionimg.setImageResource(R.mipmap.visionred);
            visionname.setTextColor(getResources().getColor(R.color.red_give));
            visionview.setVisibility(View.VISIBLE);
            if (data.getText().toString().equals("选择日期")) {
                datas = "";
            } else {
                datas = data.getText().toString();
            }
            // The vision request takes peopleid as its second argument and the date third, an
            // order that differs from the other requests, which put the date second.
            RetrofitRequest.vision(timeseq, peopleid, datas, new ApiDataCallBack<HealthBeen>() {
                @Override
                public void onError(String errorCode, String errorMessage) {

                }

                @Override
                public void onSuccess(HealthBeen data) {
                    final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                    recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                    RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                    recyclerview.setAdapter(recyclerAdapterWithHF);
                    recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                            if (list.get(position).getPayStatus() == 0) {
                                // Vision orders use type 8, the vision module number.
                                dialogs(list.get(position).getId(), 8);
                            } else {
                                if (list.get(position).getStatus() == 1) {
                                    // Same vision report as the combined list, source=1 included,
                                    // but without platform=ios.
                                    Intent r = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/body-test/eyesight-report?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&source=1", 7, "视力测评报告");
                                    r.putExtra("id", list.get(position).getId());
                                    startActivity(r);
                                } else if (list.get(position).getStatus() == 0) {
                                    Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 中医体质
     */
    private void coustituts() {
        // Loads constitution entries, module 13; initdatas also sends module 14 here when it opens
        // a tab from the intent.
        if (hasConstitution) {
            init();
            data.setText("选择日期");
            coustitutimg.setImageResource(R.mipmap.coustitutred);
            coustitutass.setTextColor(getResources().getColor(R.color.red_give));
            coustitutview.setVisibility(View.VISIBLE);
            if (data.getText().toString().equals("选择日期")) {
                datas = "";
            } else {
                datas = data.getText().toString();
            }
            // sporttestview with 1 returns constitution tests, while physicals calls it with 2 for
            // the physical assessment; both open the same examination page.
            RetrofitRequest.sporttestview(timeseq, datas, 1, new ApiDataCallBack<HealthBeen>() {
                @Override
                public void onError(String errorCode, String errorMessage) {

                }

                @Override
                public void onSuccess(HealthBeen data) {
                    final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                    recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                    RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                    recyclerview.setAdapter(recyclerAdapterWithHF);
                    recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                            if (list.get(position).getPayStatus() == 0) {
                                // Unpaid constitution entries are ordered with type 14 here, while
                                // notifydata's constitution branch sends 13, so the order type
                                // depends on whether the list was loaded by the tab or refreshed.
                                dialogs(list.get(position).getId(), 14);
                            } else {
                                if (list.get(position).getStatus() == 1) {
                                    // Keeps platform=ios, as every examination page link in this
                                    // class does.
                                    Intent g = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/center/examination/testmain?testId=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&platform=ios", 9, list.get(position).getModuleName());
                                    g.putExtra("id", list.get(position).getId());
                                    startActivity(g);
                                } else if (list.get(position).getStatus() == 0) {
                                    Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                }
            });
        }

    }

    /**
     * 中医体质管理方案
     */
    private void coustitutshan() {
        // Loads constitution management plans, module 14, through the couhanlin tab.
        if (hasConstitutionEnh) {
            init();
            data.setText("选择日期");
            coustitutimgs.setImageResource(R.mipmap.coustitutred);
            coustitutenhan.setTextColor(getResources().getColor(R.color.red_give));
            coustitutenhanview.setVisibility(View.VISIBLE);
            if (data.getText().toString().equals("选择日期")) {
                datas = "";
            } else {
                datas = data.getText().toString();
            }
            // healthquestionnaire with 1 serves this tab and with 2 serves the
            // exercise-constitution plan tab; both lists route taps the same way.
            RetrofitRequest.healthquestionnaire(timeseq, datas, 1, new ApiDataCallBack<HealthBeen>() {
                @Override
                public void onError(String errorCode, String errorMessage) {

                }

                @Override
                public void onSuccess(HealthBeen data) {
                    final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                    recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                    RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                    recyclerview.setAdapter(recyclerAdapterWithHF);
                    recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                            if (list.get(position).getPayStatus() == 0) {
                                // Unpaid plans are ordered with type 9, the same type used for
                                // physical assessments and exercise-constitution plans.
                                dialogs(list.get(position).getId(), 9);
                            } else {
                                // Only status 0 is handled once paid: a finished plan opens no
                                // page, while one in progress shows the toast.
                                if (list.get(position).getStatus() == 0) {
                                    Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 生长发育
     */
    private void growths() {
        // Loads growth-assessment entries, module 5.
        if (hasGrowth) {
            init();
            data.setText("选择日期");
            growthimg.setImageResource(R.mipmap.growthred);
            growthname.setTextColor(getResources().getColor(R.color.red_give));
            growthview.setVisibility(View.VISIBLE);
            if (data.getText().toString().equals("选择日期")) {
                datas = "";
            } else {
                datas = data.getText().toString();
            }
            // bodydevelopmenttestinfo takes only the order and date, with no kind argument.
            RetrofitRequest.bodydevelopmenttestinfo(timeseq, datas, new ApiDataCallBack<HealthBeen>() {
                @Override
                public void onError(String errorCode, String errorMessage) {

                }

                @Override
                public void onSuccess(HealthBeen data) {
                    final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                    recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                    RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                    recyclerview.setAdapter(recyclerAdapterWithHF);
                    recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                            if (list.get(position).getPayStatus() == 0) {
                                // Growth orders use type 5, the growth module number.
                                dialogs(list.get(position).getId(), 5);
                            } else {
                                if (list.get(position).getStatus() == 1) {
                                    // Opens the growth report with the entry id and token, without
                                    // platform=ios.
                                    Intent q = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/body-test/growth-report?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", ""), 9, "生长发育报告");
                                    q.putExtra("id", list.get(position).getId());
                                    startActivity(q);
                                } else if (list.get(position).getStatus() == 0) {
                                    Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 身高
     */
    private void heights() {
        // Loads height entries, module 6.
        if (hasHeight) {
            init();
            data.setText("选择日期");
            heightimg.setImageResource(R.mipmap.heightred);
            heightname.setTextColor(getResources().getColor(R.color.red_give));
            heightview.setVisibility(View.VISIBLE);
            if (data.getText().toString().equals("选择日期")) {
                datas = "";
            } else {
                datas = data.getText().toString();
            }
            // heightdetection takes only the order and date; weights uses the separately named
            // weightdetections request.
            RetrofitRequest.heightdetection(timeseq, datas, new ApiDataCallBack<HealthBeen>() {
                @Override
                public void onError(String errorCode, String errorMessage) {

                }

                @Override
                public void onSuccess(HealthBeen data) {
                    final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                    recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                    RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                    recyclerview.setAdapter(recyclerAdapterWithHF);
                    recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                            if (list.get(position).getPayStatus() == 0) {
                                dialogs(list.get(position).getId(), 6);
                            } else {
                                if (list.get(position).getStatus() == 1) {
                                    // active=6 selects the height view of the report page shared
                                    // with weight.
                                    Intent r = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/body-test/HeightReport?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&active=6", 8, "身高达标测评报告");
                                    r.putExtra("id", list.get(position).getId());
                                    startActivity(r);
                                } else if (list.get(position).getStatus() == 0) {
                                    Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 体重达标
     */
    private void weights() {
        // Loads weight entries, module 7.
        if (hasWeight) {
            init();
            data.setText("选择日期");
            weightimg.setImageResource(R.mipmap.weightred);
            weightname.setTextColor(getResources().getColor(R.color.red_give));
            weightview.setVisibility(View.VISIBLE);
            if (data.getText().toString().equals("选择日期")) {
                datas = "";
            } else {
                datas = data.getText().toString();
            }
            // weightdetections mirrors heightdetection's arguments: order first, then date.
            RetrofitRequest.weightdetections(timeseq, datas, new ApiDataCallBack<HealthBeen>() {
                @Override
                public void onError(String errorCode, String errorMessage) {

                }

                @Override
                public void onSuccess(HealthBeen data) {
                    final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                    recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                    RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                    recyclerview.setAdapter(recyclerAdapterWithHF);
                    recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                            if (list.get(position).getPayStatus() == 0) {
                                dialogs(list.get(position).getId(), 7);
                            } else {
                                if (list.get(position).getStatus() == 1) {
                                    // active=7 selects the weight view of the report page shared
                                    // with height; it passes 11 as its integer argument where
                                    // height passes 8.
                                    Intent p = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/body-test/HeightReport?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&active=7", 11, "体重达标测评报告");
                                    p.putExtra("id", list.get(position).getId());
                                    startActivity(p);
                                } else if (list.get(position).getStatus() == 0) {
                                    Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 功能咨询
     */
    private void functions() {
        // Loads function-consult entries, module 15.
        if (hasFunction) {
            init();
            data.setText("选择日期");
            functionimg.setImageResource(R.mipmap.functionred);
            functionname.setTextColor(getResources().getColor(R.color.red_give));
            functionview.setVisibility(View.VISIBLE);
            if (data.getText().toString().equals("选择日期")) {
                datas = "";
            } else {
                datas = data.getText().toString();
            }
            // cmsconsult with 2 returns function consults and with 1 clinical consults; both tabs
            // open the same consultation detail page.
            RetrofitRequest.cmsconsult(timeseq, datas, 2, new ApiDataCallBack<HealthBeen>() {
                @Override
                public void onError(String errorCode, String errorMessage) {

                }

                @Override
                public void onSuccess(HealthBeen data) {
                    final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                    recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                    RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                    recyclerview.setAdapter(recyclerAdapterWithHF);
                    recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                            if (list.get(position).getPayStatus() == 0) {
                                dialogs(list.get(position).getId(), 15);
                            } else {
                                if (list.get(position).getStatus() == 1) {
                                    // Opens the consultation detail page with an empty text
                                    // argument, as the clinical consult tab does.
                                    Intent p = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/communication/consult-expert-detail?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", ""), 1, "");
                                    p.putExtra("id", list.get(position).getId());
                                    startActivity(p);
                                } else if (list.get(position).getStatus() == 0) {
                                    Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 功能增强方案
     */
    private void enhans() {
        // Loads function-enhancement plans, module 16, through the enhanlin tab.
        if (hasFunctionEnh) {
            init();
            data.setText("选择日期");
            functionimgs.setImageResource(R.mipmap.functionred);
            enhan.setTextColor(getResources().getColor(R.color.red_give));
            enhanview.setVisibility(View.VISIBLE);
            if (data.getText().toString().equals("选择日期")) {
                datas = "";
            } else {
                datas = data.getText().toString();
            }
            // functiondetectionenhans takes peopleid third, after the order and the date.
            RetrofitRequest.functiondetectionenhans(timeseq, datas, peopleid, new ApiDataCallBack<HealthBeen>() {
                @Override
                public void onError(String errorCode, String errorMessage) {

                }

                @Override
                public void onSuccess(HealthBeen data) {
                    final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                    recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                    RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                    recyclerview.setAdapter(recyclerAdapterWithHF);
                    recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                            if (list.get(position).getPayStatus() == 0) {
                                // Unpaid enhancement plans are ordered with type 15, the same type
                                // the function-consult tab uses.
                                dialogs(list.get(position).getId(), 15);
                            } else {
                                if (list.get(position).getStatus() == 1) {
                                    // Enhancement plans open a health-file page selected by a
                                    // fixed active value, unlike the combined list, where module
                                    // 16 entries open nothing.
                                    Intent e = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/center/info/health-file-main?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&active=gnzqfa", 5, "功能增强方案");
                                    e.putExtra("id", list.get(position).getId());
                                    startActivity(e);
                                } else if (list.get(position).getStatus() == 0) {
                                    Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 身体机能测评
     */
    private void physicals() {
        // Loads physical assessments, module 9.
        if (hasPhysical) {
            init();
            data.setText("选择日期");
            physicalimg.setImageResource(R.mipmap.physicalred);
            physicalass.setTextColor(getResources().getColor(R.color.red_give));
            physicalview.setVisibility(View.VISIBLE);
            if (data.getText().toString().equals("选择日期")) {
                datas = "";
            } else {
                datas = data.getText().toString();
            }
            // sporttestview with 2 selects physical assessments; coustituts calls it with 1.
            RetrofitRequest.sporttestview(timeseq, datas, 2, new ApiDataCallBack<HealthBeen>() {
                @Override
                public void onError(String errorCode, String errorMessage) {

                }

                @Override
                public void onSuccess(HealthBeen data) {
                    final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                    recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                    RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                    recyclerview.setAdapter(recyclerAdapterWithHF);
                    recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                            if (list.get(position).getPayStatus() == 0) {
                                dialogs(list.get(position).getId(), 9);
                            } else {
                                if (list.get(position).getStatus() == 1) {
                                    // Opens the examination page with the entry id as testId and
                                    // the entry's module name as the text argument.
                                    Intent g = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/center/examination/testmain?testId=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&platform=ios", 9, list.get(position).getModuleName());
                                    g.putExtra("id", list.get(position).getId());
                                    startActivity(g);
                                } else if (list.get(position).getStatus() == 0) {
                                    Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                }
            });
        }

    }

    /**
     * 运动体质管理方案
     */
    private void physicalenhs() {
        // Loads exercise-constitution plans, module 10, through the phylin tab.
        if (hasPhysicalEnh) {
            init();
            data.setText("选择日期");
            physicalimgs.setImageResource(R.mipmap.physicalred);
            physicalenh.setTextColor(getResources().getColor(R.color.red_give));
            physicalenhview.setVisibility(View.VISIBLE);
            if (data.getText().toString().equals("选择日期")) {
                datas = "";
            } else {
                datas = data.getText().toString();
            }
            // healthquestionnaire with 2 selects exercise-constitution plans; coustitutshan calls
            // it with 1.
            RetrofitRequest.healthquestionnaire(timeseq, datas, 2, new ApiDataCallBack<HealthBeen>() {
                @Override
                public void onError(String errorCode, String errorMessage) {

                }

                @Override
                public void onSuccess(HealthBeen data) {
                    final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                    recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                    RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                    recyclerview.setAdapter(recyclerAdapterWithHF);
                    recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                            if (list.get(position).getPayStatus() == 0) {
                                dialogs(list.get(position).getId(), 9);
                            } else {
                                // As with constitution plans, a finished, paid entry opens no
                                // page; only status 0 produces the toast.
                                if (list.get(position).getStatus() == 0) {
                                    Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 营养增强方案
     */
    private void nutritions() {
        // Loads nutrition-enhancement plans, module 12.
        if (hasNutrition) {
            init();
            data.setText("选择日期");
            nutritionimg.setImageResource(R.mipmap.nutritionred);
            nutritionname.setTextColor(getResources().getColor(R.color.red_give));
            // init only hides clinicalview when hasClinical is set; hiding it here regardless of
            // that flag keeps notifydata from also reloading the clinical list while this tab is
            // selected.
            clinicalview.setVisibility(View.GONE);
            nutritionview.setVisibility(View.VISIBLE);
            if (data.getText().toString().equals("选择日期")) {
                datas = "";
            } else {
                datas = data.getText().toString();
            }
            // questionnaireitemreports takes the order, the date and then peopleid.
            RetrofitRequest.questionnaireitemreports(timeseq, datas, peopleid, new ApiDataCallBack<HealthBeen>() {
                @Override
                public void onError(String errorCode, String errorMessage) {

                }

                @Override
                public void onSuccess(HealthBeen data) {
                    final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                    recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                    RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                    recyclerview.setAdapter(recyclerAdapterWithHF);
                    recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                            if (list.get(position).getPayStatus() == 0) {
                                dialogs(list.get(position).getId(), 12);
                            } else {
                                if (list.get(position).getStatus() == 1) {
                                    // Nutrition plans open their own report page with 4 as the
                                    // integer argument and the entry id in the query.
                                    Intent g = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/center/info/health-nutrition?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", ""), 4, "营养增强方案报告");
                                    g.putExtra("id", list.get(position).getId());
                                    startActivity(g);
                                } else if (list.get(position).getStatus() == 0) {
                                    Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 临床营养咨询
     */
    private void clins() {
        // Loads clinical consults, module 11, and marks the clinlin tab through nutritionimgs,
        // clin and clinicalview.
        if (hasClinical) {
            init();
            data.setText("选择日期");
            nutritionimgs.setImageResource(R.mipmap.nutritionred);
            clin.setTextColor(getResources().getColor(R.color.red_give));
            clinicalview.setVisibility(View.VISIBLE);
            if (data.getText().toString().equals("选择日期")) {
                datas = "";
            } else {
                datas = data.getText().toString();
            }
            // cmsconsult with 1 selects clinical consults.
            RetrofitRequest.cmsconsult(timeseq, datas, 1, new ApiDataCallBack<HealthBeen>() {
                @Override
                public void onError(String errorCode, String errorMessage) {

                }

                @Override
                public void onSuccess(HealthBeen data) {
                    final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                    recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                    RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                    recyclerview.setAdapter(recyclerAdapterWithHF);
                    recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                            if (list.get(position).getPayStatus() == 0) {
                                dialogs(list.get(position).getId(), 11);
                            } else {
                                if (list.get(position).getStatus() == 1) {
                                    // Opens the consultation detail page with an empty text
                                    // argument; unpaid consults are ordered with type 11.
                                    Intent g = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/communication/consult-expert-detail?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", ""), 1, "");
                                    g.putExtra("id", list.get(position).getId());
                                    startActivity(g);
                                } else if (list.get(position).getStatus() == 0) {
                                    Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 跑步姿态
     */
    private void runnings() {
        // Loads running-posture entries, module 4.
        if (hasRunning) {
            init();
            data.setText("选择日期");
            runningimg.setImageResource(R.mipmap.runningred);
            runningname.setTextColor(getResources().getColor(R.color.red_give));
            runningview.setVisibility(View.VISIBLE);
            if (data.getText().toString().equals("选择日期")) {
                datas = "";
            } else {
                datas = data.getText().toString();
            }
            // movementposture's kind argument is 1 for sitting, 2 for walking and 3 for running,
            // as sittings, walkings and runnings pass them; it is a separate scale from the module
            // numbers 2, 3 and 4 used for orders.
            RetrofitRequest.movementposture(timeseq, datas, 3, new ApiDataCallBack<HealthBeen>() {
                @Override
                public void onError(String errorCode, String errorMessage) {

                }

                @Override
                public void onSuccess(HealthBeen data) {
                    final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                    recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                    RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                    recyclerview.setAdapter(recyclerAdapterWithHF);
                    recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                            if (list.get(position).getPayStatus() == 0) {
                                dialogs(list.get(position).getId(), 4);
                            } else {
                                if (list.get(position).getStatus() == 1) {
                                    // Running reports take the entry's module name as their text
                                    // argument.
                                    Intent g = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/body-posture/GoRunReport?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", ""), 9, list.get(position).getModuleName());
                                    g.putExtra("id", list.get(position).getId());
                                    startActivity(g);
                                } else if (list.get(position).getStatus() == 0) {
                                    Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 行走姿态
     */
    private void walkings() {
        // Loads walking-posture entries, module 3.
        if (hasWalking) {
            init();
            data.setText("选择日期");
            walkingimg.setImageResource(R.mipmap.walkingred);
            walkingname.setTextColor(getResources().getColor(R.color.red_give));
            walkingview.setVisibility(View.VISIBLE);
            if (data.getText().toString().equals("选择日期")) {
                datas = "";
            } else {
                datas = data.getText().toString();
            }
            // Kind 2 selects walking records; unpaid walking entries are ordered with type 3
            // below.
            RetrofitRequest.movementposture(timeseq, datas, 2, new ApiDataCallBack<HealthBeen>() {
                @Override
                public void onError(String errorCode, String errorMessage) {

                }

                @Override
                public void onSuccess(HealthBeen data) {
                    final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                    recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                    RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                    recyclerview.setAdapter(recyclerAdapterWithHF);
                    recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                            if (list.get(position).getPayStatus() == 0) {
                                dialogs(list.get(position).getId(), 3);
                            } else {
                                if (list.get(position).getStatus() == 1) {
                                    // Walking reports open the posture report page with a fixed
                                    // text argument and no platform=ios.
                                    Intent g = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/body-posture/GoRunReport?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", ""), 9, "营养增强方案报告");
                                    g.putExtra("id", list.get(position).getId());
                                    startActivity(g);
                                } else if (list.get(position).getStatus() == 0) {
                                    Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 久坐姿态
     */
    private void sittings() {
        // Loads sitting-posture entries, module 2.
        if (hasSitting) {
            init();
            data.setText("选择日期");
            sittingimg.setImageResource(R.mipmap.sittingred);
            sittingname.setTextColor(getResources().getColor(R.color.red_give));
            sittingview.setVisibility(View.VISIBLE);
            if (data.getText().toString().equals("选择日期")) {
                datas = "";
            } else {
                datas = data.getText().toString();
            }
            // Kind 1 selects sitting records; unpaid sitting entries are ordered with type 2
            // below.
            RetrofitRequest.movementposture(timeseq, datas, 1, new ApiDataCallBack<HealthBeen>() {
                @Override
                public void onError(String errorCode, String errorMessage) {

                }

                @Override
                public void onSuccess(HealthBeen data) {
                    final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                    recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                    RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                    recyclerview.setAdapter(recyclerAdapterWithHF);
                    recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                            if (list.get(position).getPayStatus() == 0) {
                                dialogs(list.get(position).getId(), 2);
                            } else {
                                if (list.get(position).getStatus() == 1) {
                                    // Sitting reports open the same posture report page as walking
                                    // and running, differing only by entry id.
                                    Intent g = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/body-posture/GoRunReport?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", ""), 9, "营养增强方案报告");
                                    g.putExtra("id", list.get(position).getId());
                                    startActivity(g);
                                } else if (list.get(position).getStatus() == 0) {
                                    Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 姿态评测
     */
    private void postures() {
        // Loads posture assessments, module 1; here the date label is reset before init rather
        // than after, which makes no difference because init does not touch the label.
        if (hasPosture) {
            data.setText("选择日期");
            init();
            postureimg.setImageResource(R.mipmap.posturered);
            posturename.setTextColor(getResources().getColor(R.color.red_give));
            postureview.setVisibility(View.VISIBLE);
            if (data.getText().toString().equals("选择日期")) {
                datas = "";
            } else {
                datas = data.getText().toString();
            }
            // posture takes only the order and date.
            RetrofitRequest.posture(timeseq, datas, new ApiDataCallBack<HealthBeen>() {
                @Override
                public void onError(String errorCode, String errorMessage) {

                }

                @Override
                public void onSuccess(HealthBeen data) {
                    final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                    recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                    RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                    recyclerview.setAdapter(recyclerAdapterWithHF);
                    recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                            if (list.get(position).getPayStatus() == 0) {
                                dialogs(list.get(position).getId(), 1);
                            } else {
                                // A finished, paid posture entry opens nothing; only the unpaid
                                // dialog with type 1 and the in-progress toast respond to taps.
                                if (list.get(position).getStatus() == 1) {
                                } else if (list.get(position).getStatus() == 0) {
                                    Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 数据重新刷新
     */
    private void notifydata() {
        // Unlike the tab loaders, this does not reset the date label, so a date chosen in the
        // picker is sent: label text becomes datas, while 选择日期 becomes an empty string. timeseq
        // carries whatever the sort toggle last set.
        if (data.getText().toString().equals("选择日期")) {
            datas = "";
        } else {
            datas = data.getText().toString();
        }
        // Each tab is checked with its own if rather than else-if; normally one underline is
        // visible after init, so one request fires, but every visible underline would send its own
        // request and whichever response arrives last would fill the list.
        if (allview.getVisibility()==View.VISIBLE){
        //全部
        RetrofitRequest.whole(timeseq, datas, new ApiDataCallBack<HealthBeen>() {
            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onSuccess(HealthBeen data) {
                final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                recyclerview.setAdapter(recyclerAdapterWithHF);
                recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                        // Unpaid entries again pass their own module as the order type, matching
                        // the combined list in alls.
                        if (list.get(position).getPayStatus() == 0) {
                            dialogs(list.get(position).getId(), list.get(position).getModule());
                        } else {
                            if (list.get(position).getStatus() == 1) {
                                //姿态
                                if (list.get(position).getModule() == 1) {
                                } else if (list.get(position).getModule() == 2) {
                                    //久坐
                                    Intent f = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/body-posture/GoRunReport?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", ""), 9, "营养增强方案报告");
                                    f.putExtra("id", list.get(position).getId());
                                    startActivity(f);
                                } else if (list.get(position).getModule() == 3) {
                                    //行走
                                    Intent e = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/body-posture/GoRunReport?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", ""), 9, "营养增强方案报告");
                                    e.putExtra("id", list.get(position).getId());
                                    startActivity(e);
                                } else if (list.get(position).getModule() == 4) {
                                    //跑步
                                    Intent w = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/body-posture/GoRunReport?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", ""), 9, list.get(position).getModuleName());
                                    w.putExtra("id", list.get(position).getId());
                                    startActivity(w);
                                } else if (list.get(position).getModule() == 5) {
                                    //生长发育测评
                                    Intent q = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/body-test/growth-report?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", ""), 9, "生长发育报告");
                                    q.putExtra("id", list.get(position).getId());
                                    startActivity(q);
                                } else if (list.get(position).getModule() == 6) {
                                    //身高达标测评
                                    Intent r = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/body-test/HeightReport?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&active=6", 8, "身高达标测评报告");
                                    r.putExtra("id", list.get(position).getId());
                                    startActivity(r);
                                } else if (list.get(position).getModule() == 7) {
                                    //体重达标测评
                                    Intent p = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/body-test/HeightReport?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&active=7", 11, "体重达标测评报告");
                                    p.putExtra("id", list.get(position).getId());
                                    startActivity(p);
                                } else if (list.get(position).getModule() == 8) {
                                    //视力测评
                                    Intent m = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/body-test/eyesight-report?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&source=1", 7, "视力测评报告");
                                    m.putExtra("id", list.get(position).getId());
                                    startActivity(m);
                                } else if (list.get(position).getModule() == 9) {
                                    //身体机能测评
                                    Intent g = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/center/examination/testmain?testId=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&platform=ios", 9, list.get(position).getModuleName());
                                    g.putExtra("id", list.get(position).getId());
                                    startActivity(g);
                                } else if (list.get(position).getModule() == 10) {
                                    //运动体质
                                } else if (list.get(position).getModule() == 11) {
                                    //临床营养咨询
                                    Intent c = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/communication/consult-expert-detail?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", ""), 1, "");
                                    c.putExtra("id", list.get(position).getId());
                                    startActivity(c);
                                } else if (list.get(position).getModule() == 12) {
                                    //营养增强方案
                                    Intent y = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/center/info/health-nutrition?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", ""), 4, "营养增强方案报告");
                                    y.putExtra("id", list.get(position).getId());
                                    startActivity(y);
                                } else if (list.get(position).getModule() == 13) {
                                    //中医体质
                                    Intent t = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/center/examination/testmain?testId=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&platform=ios", 9, list.get(position).getModuleName());
                                    t.putExtra("id", list.get(position).getId());
                                    startActivity(t);
                                } else if (list.get(position).getModule() == 14) {
                                    //中医体质管理方案
                                } else if (list.get(position).getModule() == 15) {
                                    //功能咨询
                                    Intent i = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/communication/consult-expert-detail?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", ""), 1, "");
                                    i.putExtra("id", list.get(position).getId());
                                    startActivity(i);
                                } else if (list.get(position).getModule() == 16) {
                                    //功能增强方案
                                } else if (list.get(position).getModule() == 17) {
                                    //专题
                                    Intent h = WebViewActivity.newIntent(HealthRecorActivity.this, "http://app.health-report.example/pages/communication/web-view?webUrl=" + list.get(position).getUrl(), 7, "视力测评报告");
                                    h.putExtra("id", list.get(position).getId());
                                    startActivity(h);
                                }
                            } else if (list.get(position).getStatus() == 0) {
                                Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });
        }
        // Posture refresh: the same request as postures, unpaid entries ordered with type 1,
        // finished entries opening nothing.
        if (postureview.getVisibility()==View.VISIBLE){
            //体态评测
        RetrofitRequest.posture(timeseq, datas, new ApiDataCallBack<HealthBeen>() {
            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onSuccess(HealthBeen data) {
                final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                recyclerview.setAdapter(recyclerAdapterWithHF);
                recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                        if (list.get(position).getPayStatus() == 0) {
                            dialogs(list.get(position).getId(), 1);
                        } else {
                            if (list.get(position).getStatus() == 1) {
                            } else if (list.get(position).getStatus() == 0) {
                                Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
            }
        });
        }

        // Sitting refresh: movementposture kind 1 as in sittings, while unpaid entries are ordered
        // with 2, the sitting module number.
        if (sittingview.getVisibility()==View.VISIBLE){
            //久坐
        RetrofitRequest.movementposture(timeseq, datas, 1, new ApiDataCallBack<HealthBeen>() {
            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onSuccess(HealthBeen data) {
                final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                recyclerview.setAdapter(recyclerAdapterWithHF);
                recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                        if (list.get(position).getPayStatus() == 0) {
                            dialogs(list.get(position).getId(), 2);
                        } else {
                            if (list.get(position).getStatus() == 1) {
                                Intent g = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/body-posture/GoRunReport?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", ""), 9, "营养增强方案报告");
                                g.putExtra("id", list.get(position).getId());
                                startActivity(g);
                            } else if (list.get(position).getStatus() == 0) {
                                Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });
        }
        // Walking refresh: kind 2 for the request, type 3 for orders, as in walkings.
        if (walkingview.getVisibility()==View.VISIBLE){
            //行走
        RetrofitRequest.movementposture(timeseq, datas, 2, new ApiDataCallBack<HealthBeen>() {
            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onSuccess(HealthBeen data) {
                final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                recyclerview.setAdapter(recyclerAdapterWithHF);
                recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                        if (list.get(position).getPayStatus() == 0) {
                            dialogs(list.get(position).getId(), 3);
                        } else {
                            if (list.get(position).getStatus() == 1) {
                                Intent g = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/body-posture/GoRunReport?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", ""), 9, "营养增强方案报告");
                                g.putExtra("id", list.get(position).getId());
                                startActivity(g);
                            } else if (list.get(position).getStatus() == 0) {
                                Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });
        }
        // Running refresh: kind 3 for the request, type 4 for orders, with the module name as the
        // report text.
        if (runningview.getVisibility()==View.VISIBLE){
            //跑步
        RetrofitRequest.movementposture(timeseq, datas, 3, new ApiDataCallBack<HealthBeen>() {
            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onSuccess(HealthBeen data) {
                final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                recyclerview.setAdapter(recyclerAdapterWithHF);
                recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                        if (list.get(position).getPayStatus() == 0) {
                            dialogs(list.get(position).getId(), 4);
                        } else {
                            if (list.get(position).getStatus() == 1) {
                                Intent g = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/body-posture/GoRunReport?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", ""), 9, list.get(position).getModuleName());
                                g.putExtra("id", list.get(position).getId());
                                startActivity(g);
                            } else if (list.get(position).getStatus() == 0) {
                                Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });
        }
        // Growth refresh, identical in request, order type 5 and report link to growths.
        if (growthview.getVisibility()==View.VISIBLE){
            //生长发育
        RetrofitRequest.bodydevelopmenttestinfo(timeseq, datas, new ApiDataCallBack<HealthBeen>() {
            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onSuccess(HealthBeen data) {
                final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                recyclerview.setAdapter(recyclerAdapterWithHF);
                recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                        if (list.get(position).getPayStatus() == 0) {
                            dialogs(list.get(position).getId(), 5);
                        } else {
                            if (list.get(position).getStatus() == 1) {
                                Intent g = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/body-test/growth-report?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", ""), 9, "生长发育报告");
                                g.putExtra("id", list.get(position).getId());
                                startActivity(g);
                            } else if (list.get(position).getStatus() == 0) {
                                Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });
        }
        // Height refresh, using active=6 and order type 6 as heights does.
        if (heightview.getVisibility()==View.VISIBLE){
            //身高
        RetrofitRequest.heightdetection(timeseq, datas, new ApiDataCallBack<HealthBeen>() {
            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onSuccess(HealthBeen data) {
                final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                recyclerview.setAdapter(recyclerAdapterWithHF);
                recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                        if (list.get(position).getPayStatus() == 0) {
                            dialogs(list.get(position).getId(), 6);
                        } else {
                            if (list.get(position).getStatus() == 1) {
                                Intent g = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/body-test/HeightReport?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&active=6", 8, "身高达标测评报告");
                                g.putExtra("id", list.get(position).getId());
                                startActivity(g);
                            } else if (list.get(position).getStatus() == 0) {
                                Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });
        }
        // Weight refresh, using active=7 and order type 7 as weights does.
        if (weightview.getVisibility()==View.VISIBLE){
            //体重
        RetrofitRequest.weightdetections(timeseq, datas, new ApiDataCallBack<HealthBeen>() {
            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onSuccess(HealthBeen data) {
                final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                recyclerview.setAdapter(recyclerAdapterWithHF);
                recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                        if (list.get(position).getPayStatus() == 0) {
                            dialogs(list.get(position).getId(), 7);
                        } else {
                            if (list.get(position).getStatus() == 1) {
                                Intent g = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/body-test/HeightReport?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&active=7", 11, "体重达标测评报告");
                                g.putExtra("id", list.get(position).getId());
                                startActivity(g);
                            } else if (list.get(position).getStatus() == 0) {
                                Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });
        }
        // Vision refresh; as in visions, peopleid comes before the date in the argument list.
        if (visionview.getVisibility()==View.VISIBLE){
            //视力
        RetrofitRequest.vision(timeseq, peopleid, datas, new ApiDataCallBack<HealthBeen>() {
            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onSuccess(HealthBeen data) {
                final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                recyclerview.setAdapter(recyclerAdapterWithHF);
                recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {

                    @Override
                    public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                        if (list.get(position).getPayStatus() == 0) {
                            dialogs(list.get(position).getId(), 8);
                        } else {
                            if (list.get(position).getStatus() == 1) {
                                Intent g = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/body-test/eyesight-report?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&source=1", 7, "视力测评报告");
                                g.putExtra("id", list.get(position).getId());
                                startActivity(g);
                            } else if (list.get(position).getStatus() == 0) {
                                Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });
        }
        // Physical-assessment refresh: sporttestview with 2, order type 9, examination page with
        // platform=ios.
        if (physicalview.getVisibility()==View.VISIBLE){
            //身体机能
        RetrofitRequest.sporttestview(timeseq, datas, 2, new ApiDataCallBack<HealthBeen>() {
            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onSuccess(HealthBeen data) {
                final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                recyclerview.setAdapter(recyclerAdapterWithHF);
                recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                        if (list.get(position).getPayStatus() == 0) {
                            dialogs(list.get(position).getId(), 9);
                        } else {
                            if (list.get(position).getStatus() == 1) {
                                Intent g = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/center/examination/testmain?testId=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&platform=ios", 9, list.get(position).getModuleName());
                                g.putExtra("id", list.get(position).getId());
                                startActivity(g);
                            } else if (list.get(position).getStatus() == 0) {
                                Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });
        }
        // Nutrition-plan refresh, with peopleid as the third argument and order type 12.
        if (nutritionview.getVisibility()==View.VISIBLE){
            //营养增强方案
        RetrofitRequest.questionnaireitemreports(timeseq, datas, peopleid, new ApiDataCallBack<HealthBeen>() {
            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onSuccess(HealthBeen data) {
                final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                recyclerview.setAdapter(recyclerAdapterWithHF);
                recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {

                    @Override
                    public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                        if (list.get(position).getPayStatus() == 0) {
                            dialogs(list.get(position).getId(), 12);
                        } else {
                            if (list.get(position).getStatus() == 1) {
                                Intent g = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/center/info/health-nutrition?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", ""), 4, "营养增强方案报告");
                                g.putExtra("id", list.get(position).getId());
                                startActivity(g);
                            } else if (list.get(position).getStatus() == 0) {
                                Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });
        }
        // Clinical-consult refresh: cmsconsult with 1, order type 11, consultation page with an
        // empty text argument.
        if (clinicalview.getVisibility()==View.VISIBLE){
            //临床营养咨询
        RetrofitRequest.cmsconsult(timeseq, datas, 1, new ApiDataCallBack<HealthBeen>() {
            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onSuccess(HealthBeen data) {
                final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                recyclerview.setAdapter(recyclerAdapterWithHF);
                recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {


                    @Override
                    public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                        if (list.get(position).getPayStatus() == 0) {
                            dialogs(list.get(position).getId(), 11);
                        } else {
                            if (list.get(position).getStatus() == 1) {
                                Intent g = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/communication/consult-expert-detail?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", ""), 1, "");
                                g.putExtra("id", list.get(position).getId());
                                startActivity(g);
                            } else if (list.get(position).getStatus() == 0) {
                                Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });
        }
        // Exercise-constitution plan refresh: healthquestionnaire with 2; as in physicalenhs, only
        // unpaid and in-progress entries react to taps.
        if (physicalenhview.getVisibility()==View.VISIBLE){
            //运动体质
        RetrofitRequest.healthquestionnaire(timeseq, datas, 2, new ApiDataCallBack<HealthBeen>() {
            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onSuccess(HealthBeen data) {
                final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                recyclerview.setAdapter(recyclerAdapterWithHF);
                recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {

                    @Override
                    public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                        if (list.get(position).getPayStatus() == 0) {
                            dialogs(list.get(position).getId(), 9);
                        } else {
                            if (list.get(position).getStatus() == 0) {
                                Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });
        }
        // Function-enhancement refresh: peopleid third, order type 15, health-file page with its
        // fixed active value.
        if (enhanview.getVisibility()==View.VISIBLE){
            //功能增强方案
        RetrofitRequest.functiondetectionenhans(timeseq, datas, peopleid, new ApiDataCallBack<HealthBeen>() {
            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onSuccess(HealthBeen data) {
                final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                recyclerview.setAdapter(recyclerAdapterWithHF);
                recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {

                    @Override
                    public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                        if (list.get(position).getPayStatus() == 0) {
                            dialogs(list.get(position).getId(), 15);
                        } else {
                            if (list.get(position).getStatus() == 1) {
                                Intent g = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/center/info/health-file-main?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&active=gnzqfa", 5, "功能增强方案");
                                g.putExtra("id", list.get(position).getId());
                                startActivity(g);
                            } else if (list.get(position).getStatus() == 0) {
                                Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });
        }
        // Constitution refresh: sporttestview with 1, and unpaid entries ordered with type 13
        // rather than the 14 used by coustituts.
        if (coustitutview.getVisibility()==View.VISIBLE){
            //tizhi
        RetrofitRequest.sporttestview(timeseq, datas, 1, new ApiDataCallBack<HealthBeen>() {
            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onSuccess(HealthBeen data) {
                final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                recyclerview.setAdapter(recyclerAdapterWithHF);
                recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {

                    @Override
                    public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                        if (list.get(position).getPayStatus() == 0) {
                            dialogs(list.get(position).getId(), 13);
                        } else {
                            if (list.get(position).getStatus() == 1) {
                                Intent g = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/center/examination/testmain?testId=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&platform=ios", 9, list.get(position).getModuleName());
                                g.putExtra("id", list.get(position).getId());
                                startActivity(g);
                            } else if (list.get(position).getStatus() == 0) {
                                Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
            }
        });
        }
        // Constitution-plan refresh, reloading healthquestionnaire with 1 when the couhanlin tab's
        // underline is visible; unpaid plans are ordered with type 9 and finished ones open
        // nothing.
        if (coustitutenhanview.getVisibility()==View.VISIBLE){
        RetrofitRequest.healthquestionnaire(timeseq, datas, 1, new ApiDataCallBack<HealthBeen>() {
            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onSuccess(HealthBeen data) {
                final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                recyclerview.setAdapter(recyclerAdapterWithHF);
                recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {

                    @Override
                    public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                        if (list.get(position).getPayStatus() == 0) {
                            dialogs(list.get(position).getId(), 9);
                        } else {
                            if (list.get(position).getStatus() == 0) {
                                Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });
        }
        // Function-consult refresh: cmsconsult with 2, order type 15, consultation page with an
        // empty text argument.
        if (functionview.getVisibility()==View.VISIBLE){
            //功能咨询
        RetrofitRequest.cmsconsult(timeseq, datas, 2, new ApiDataCallBack<HealthBeen>() {
            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onSuccess(HealthBeen data) {
                final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                recyclerview.setAdapter(recyclerAdapterWithHF);
                recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                        if (list.get(position).getPayStatus() == 0) {
                            dialogs(list.get(position).getId(), 15);
                        } else {
                            if (list.get(position).getStatus() == 1) {
                                Intent p = WebViewActivity.newIntent(HealthRecorActivity.this, "https://app.health-report.example/pages/communication/consult-expert-detail?id=" + list.get(position).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", ""), 1, "");
                                p.putExtra("id", list.get(position).getId());
                                startActivity(p);
                            } else if (list.get(position).getStatus() == 0) {
                                Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });
        }
        // Thematic refresh passes the literal text "peopleid" as the second argument, where
        // themitics passes an empty string, so the two requests differ in that argument.
        if (themiticview.getVisibility()==View.VISIBLE){
            //专题
        RetrofitRequest.healthRecords(timeseq, "peopleid", datas, new ApiDataCallBack<HealthBeen>() {
            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onSuccess(HealthBeen data) {
                final List<HealthBeen.DataBean.ListBean> list = data.getData().getList();
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                HealthRecorAdapter orderAdapter = new HealthRecorAdapter(getActivity(), list);
                RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(orderAdapter);
                recyclerview.setAdapter(recyclerAdapterWithHF);
                recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerAdapterWithHF hf, RecyclerView.ViewHolder holder, int position) {
                        // As in themitics, an unpaid thematic entry ignores the tap.
                        if (list.get(position).getPayStatus() == 0) {
                        } else {
                            if (list.get(position).getStatus() == 1) {
                                Intent h = WebViewActivity.newIntent(HealthRecorActivity.this, "http://app.health-report.example/pages/communication/web-view?webUrl=" + list.get(position).getUrl(), 7, "视力测评报告");
                                h.putExtra("id", list.get(position).getId());
                                startActivity(h);
                            } else if (list.get(position).getStatus() == 0) {
                                Toast.makeText(HealthRecorActivity.this, "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });
        }
    }

    /**
     * 支付
     */
    private void dialogs(final String id, final int type) {
        // Shows an unpaid-order prompt for one entry. Pressing 立即支付 asks userorder for an order
        // matching the entry id and type; on success PayActivity starts with the returned order
        // number, amount, order id and fixed descriptive texts. A failed order request is ignored,
        // so nothing further appears. The caller picks the type: alls and its notifydata copy pass
        // the entry's own module, the tab loaders fixed numbers.
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(HealthRecorActivity.this).setTitle("订单未支付")
                .setMessage("您的报告未完成支付，请支付后再查看").setPositiveButton("立即支付", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        RetrofitRequest.userorder(id, type, new ApiDataCallBack<DoctorPayBeen>() {
                            @Override
                            public void onSuccess(DoctorPayBeen data) {
                                DoctorPayBeen.DataBean dataBeen = data.getData();

                                Intent intent = new Intent(HealthRecorActivity.this, PayActivity.class);
                                intent.putExtra("ordernum", dataBeen.getOrderNum());
                                // The amount is appended to an empty string so it travels as a
                                // String extra; whatever the number prints as, such as 9.9,
                                // becomes that text.
                                intent.putExtra("totalamout", dataBeen.getTotalAmount() + "");
                                intent.putExtra("orderid", dataBeen.getOrderId());
                                // body and subject are fixed texts, so every order started from
                                // this screen carries the same growth-assessment wording,
                                // whichever module the entry belongs to.
                                intent.putExtra("body", "发育评估");
                                intent.putExtra("subject", "生长发育测评");
                                startActivity(intent);
                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {

                            }
                        });
                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    // The neutral button only dismisses; no order request is made.
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        // The dialog is shown before getButton because AlertDialog creates its buttons when first
        // shown; called earlier, getButton would return null and the color calls would fail.
        alertDialog.show();
        Button posbut = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        posbut.setTextColor(Color.BLUE);
        Button neubut = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        neubut.setTextColor(Color.BLACK);
    }

    /**
     * 下面的item布局状态重置
     */
    private void init() {
        // Resets the selection before a loader marks its own tab. The all tab is always restored
        // to its unselected icon, color and hidden underline, since it has no flag.
        allimg.setImageResource(R.mipmap.themiticblue);
        all.setTextColor(getResources().getColor(R.color.a_496696));
        allview.setVisibility(View.GONE);

        // Tabs whose flag is false are skipped, so they keep whatever icon, color and underline
        // the layout or an earlier call gave them; no gated loader can select such a tab, so this
        // class never turns their underline on.
        if (hasPosture) {
            postureimg.setImageResource(R.mipmap.postureblue);
            posturename.setTextColor(getResources().getColor(R.color.a_496696));
            postureview.setVisibility(View.GONE);
        }

        if (hasSitting) {
            sittingimg.setImageResource(R.mipmap.sittingblue);
            sittingname.setTextColor(getResources().getColor(R.color.a_496696));
            sittingview.setVisibility(View.GONE);
        }
        if (hasWalking) {
            walkingimg.setImageResource(R.mipmap.walkingblue);
            walkingname.setTextColor(getResources().getColor(R.color.a_496696));
            walkingview.setVisibility(View.GONE);
        }
        if (hasRunning) {
            runningimg.setImageResource(R.mipmap.runningblue);
            runningname.setTextColor(getResources().getColor(R.color.a_496696));
            runningview.setVisibility(View.GONE);
        }

        if (hasGrowth) {
            growthimg.setImageResource(R.mipmap.growthblue);
            growthname.setTextColor(getResources().getColor(R.color.a_496696));
            growthview.setVisibility(View.GONE);
        }
        if (hasHeight) {
            heightimg.setImageResource(R.mipmap.heightblue);
            heightname.setTextColor(getResources().getColor(R.color.a_496696));
            heightview.setVisibility(View.GONE);
        }
        if (hasWeight) {
            weightimg.setImageResource(R.mipmap.weightblue);
            weightname.setTextColor(getResources().getColor(R.color.a_496696));
            weightview.setVisibility(View.GONE);
        }
        if (hasVision) {
            visionimg.setImageResource(R.mipmap.visionblue);
            visionname.setTextColor(getResources().getColor(R.color.a_496696));
            visionview.setVisibility(View.GONE);
        }
        if (hasPhysical) {
            physicalimg.setImageResource(R.mipmap.physicalblue);
            physicalass.setTextColor(getResources().getColor(R.color.a_496696));
            physicalview.setVisibility(View.GONE);
        }
        if (hasPhysicalEnh) {
            physicalimgs.setImageResource(R.mipmap.physicalblue);
            physicalenh.setTextColor(getResources().getColor(R.color.a_496696));
            physicalenhview.setVisibility(View.GONE);
        }
        // Here clinicalview is hidden only for a flagged tab; nutritions hides it as well,
        // regardless of hasClinical.
        if (hasClinical) {
            nutritionimgs.setImageResource(R.mipmap.nutritionblue);
            clin.setTextColor(getResources().getColor(R.color.a_496696));
            clinicalview.setVisibility(View.GONE);
        }
        if (hasNutrition) {
            nutritionimg.setImageResource(R.mipmap.nutritionblue);
            nutritionname.setTextColor(getResources().getColor(R.color.a_496696));
            nutritionview.setVisibility(View.GONE);
        }
        if (hasConstitution) {
            coustitutimg.setImageResource(R.mipmap.coustitutblue);
            coustitutass.setTextColor(getResources().getColor(R.color.a_496696));
            coustitutview.setVisibility(View.GONE);
        }
        if (hasConstitutionEnh) {
            coustitutimgs.setImageResource(R.mipmap.coustitutblue);
            coustitutenhan.setTextColor(getResources().getColor(R.color.a_496696));
            coustitutenhanview.setVisibility(View.GONE);
        }
        if (hasFunction) {
            functionimg.setImageResource(R.mipmap.functionblue);
            functionname.setTextColor(getResources().getColor(R.color.a_496696));
            functionview.setVisibility(View.GONE);
        }
        if (hasFunctionEnh) {
            functionimgs.setImageResource(R.mipmap.functionblue);
            enhan.setTextColor(getResources().getColor(R.color.a_496696));
            enhanview.setVisibility(View.GONE);
        }
        // The thematic tab is reset last, leaving every flagged tab unselected so the calling
        // loader can mark exactly one.
        if (hasThematic) {
            themiticimg.setImageResource(R.mipmap.themiticblue);
            themiticname.setTextColor(getResources().getColor(R.color.a_496696));
            themiticview.setVisibility(View.GONE);
        }
    }

    /**
     * Re-queries module availability each time the screen returns to the foreground, for instance
     * after PayActivity closes. It does not reload the list itself, but its intent-driven switch
     * runs again and may reopen the tab named by the module extra.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initdatas();

    }
}

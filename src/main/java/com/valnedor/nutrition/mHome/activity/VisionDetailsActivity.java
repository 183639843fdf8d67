/*
 * A screen that runs a direction-choice eye test, one eye at a time, and packs the outcome into a
 * ComVisionBeen for a result screen. A symbol pointing up, left, down or right is drawn at random,
 * and each press of one of the four direction buttons counts as a right or wrong answer. Three
 * right answers at a level shrink the symbol and move to the next level, up to fifteen; three
 * wrong answers end the run for that eye. Each finished level adds a detail row for the selected
 * eye, and the ending run starts VisionResultActivity for a result. When that screen returns,
 * onActivityResult resets the counters and image size so the next run can start.
 */
package com.valnedor.nutrition.mHome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.mHome.been.ComVisionBeen;
import com.valnedor.nutrition.util.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The Activity holds all test state in fields shared by the answer handler and the result
 * callback, and it is its own click listener for the four direction buttons.
 */
public class VisionDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.success)
    TextView success;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.error)
    TextView error;
    @BindView(R.id.lefteye)
    ImageView lefteye;
    @BindView(R.id.righteye)
    ImageView righteye;
    @BindView(R.id.topphoto)
    Button topphoto;
    @BindView(R.id.rightphoto)
    Button rightphoto;
    @BindView(R.id.bottomphoto)
    Button bottomphoto;
    @BindView(R.id.leftphoto)
    Button leftphoto;

    /**
     * Symbol images by index: 0 up, 1 left, 2 down, 3 right. Each button case in onClick compares
     * the shown index against its own position here, so reordering this array changes which button
     * counts as right.
     */
    final int[] mArray = {R.mipmap.tope, R.mipmap.lefte, R.mipmap.bottome, R.mipmap.righte};
    /**
     * Levels finished in the current run. It is incremented before a row is written, so it is 1
     * for the first finished level and is used both in the score formula and as a 1-based index
     * into decimal.
     */
    private int frequency=0;//闯关次数
    private Random random;
    /**
     * Chooses which eye list and which eye-level fields of comVisionBeen receive the rows; the two
     * eye icons and the result screen's reply set it.
     */
    private boolean lefteyecheck=true;//是否是第一只眼
    /**
     * Position in mArray of the symbol now on screen; it is drawn again after every answer.
     */
    private int index ;
    /**
     * Sent to the result screen as "count"; it starts at 1 and becomes 2 once a result screen has
     * returned with data.
     */
    private int count=1;
    /**
     * Read from the launching intent and passed unchanged to every result screen that is started.
     */
    private int invitationSurplus;
    /**
     * Right answers at the current level; reaching 3 finishes the level as a pass.
     */
    private int successcount;
    /**
     * Wrong answers at the current level; reaching 3, unless three right answers came first, ends
     * the run.
     */
    private int erroycount;
    /**
     * Symbol size captured in initView before any shrinking, so resetImgSize can put the symbol
     * back to its starting size.
     */
    private int imgWidth;
    private int imgHeight;
    /**
     * One record for the whole test, filled with member data in initView and with per-level rows
     * as levels finish, then sent as a Serializable extra.
     */
    private ComVisionBeen comVisionBeen;
    /**
     * Decimal acuity per level: the row for level n uses entry n-1, so level 1 gives 0.05 and
     * level 15 gives 1.2. Its 15 entries match the 15-level limit checked in onClick.
     */
    double[] decimal = new double[]{0.05,0.06,0.08,0.1,0.12,0.15,0.2,0.25,0.3,0.4,0.5,0.6,0.8,1.0,1.2};//小数视力
    /**
     * Rows for each eye, one per finished level, in the order the levels were finished. The same
     * list objects are handed to comVisionBeen again after every row.
     */
    List<ComVisionBeen.LeftEyeDetailsBean> leftEyeDetails=new ArrayList<>();
    List<ComVisionBeen.RightEyeDetailsBean> rightEyeDetails=new ArrayList<>();
    /**
     * Wires the back icon, draws the first random symbol, saves its starting size and builds
     * comVisionBeen from the launching intent's extras.
     */
    @Override
    protected void initView() {

        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 随机选择一个方向的图标
        random=new Random();
        // nextInt(4) returns 0 to 3, one valid index into mArray.
        index = random.nextInt(4);
        img.setImageResource(mArray[index]);
        // These are the layout params' width and height values as set when the screen starts;
        // later levels divide them, so they are saved here first.
        ViewGroup.LayoutParams imgParams = img.getLayoutParams();
        imgWidth = imgParams.width;
        imgHeight = imgParams.height;

        // Missing int extras fall back to 0, and missing string extras come back as null and are
        // stored as they are.
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String totalAmount = intent.getStringExtra("totalAmount");//价格
         int memberSex = intent.getIntExtra("memberSex",0);//性别
        String memberId = intent.getStringExtra("memberId");
        int memberAge = intent.getIntExtra("memberAge",0);
        invitationSurplus = intent.getIntExtra("invitationSurplus", 0);

        // Distance, naked-eye and order-source values are fixed here, so every record from this
        // screen carries the same three.
        comVisionBeen=new ComVisionBeen();
        comVisionBeen.setDistance("25CM");
        comVisionBeen.setMemberAge(memberAge);
        comVisionBeen.setMemberId(memberId);
        comVisionBeen.setMemberName(name);
        comVisionBeen.setMemberSex(memberSex);
        comVisionBeen.setNakedEye(1);
        comVisionBeen.setOrderSource(1);
        comVisionBeen.setTotalAmount(totalAmount);
        // The user id comes from the app's shared-preferences helper under the key "uid", not from
        // the intent.
        comVisionBeen.setUserId(SPUtils.getInstance().getString("uid"));
    }

    /**
     * The two eye icons only change the selection flag and swap the icon images; they do not reset
     * counters, so switching eyes partway through keeps the current level and counts.
     */
    @Override
    protected void initData() {
        // Icon images always show the selected eye as the highlighted one and the other eye as
        // unselected.
        lefteye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择左眼
                lefteyecheck=true;
                lefteye.setImageResource(R.mipmap.lefteye);
                righteye.setImageResource(R.mipmap.rightnoeye);

            }
        });

        righteye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //右眼被选中
                lefteyecheck=false;
                righteye.setImageResource(R.mipmap.righteye);
                lefteye.setImageResource(R.mipmap.leftnoeye);

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * All four cases run the same steps and differ only in which mArray index counts as right. Add
     * one right or wrong answer and show it; on three right answers finish the level as a pass; on
     * three wrong answers finish it as a fail and end the run; then draw a new symbol. Any change
     * to one case has to be made in all four to keep the buttons consistent.
     */
    @Override
    @OnClick({R.id.bottomphoto,R.id.leftphoto,R.id.rightphoto,R.id.topphoto})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottomphoto:
                // Index 2 is the down-pointing image in mArray, so only that symbol scores this
                // button as right.
                if (2 == index) {
                    successcount++;
                    success.setText("" + successcount);
                } else {
                    erroycount++;
                    error.setText("" + erroycount);
                }

                // The pass check comes before the fail check, so a level with three right answers
                // passes whatever the wrong count is; the fail branch only runs while right
                // answers are still under three.
                if (successcount==3) {
                    //当正确答案达到3次时，就换一个图表
                    ViewGroup.LayoutParams params = img.getLayoutParams();
                    // Each pass divides the size by 1.15 and drops the fraction, so a 200-pixel
                    // side becomes 173, then 150, and so on across the levels.
                    params.height = (int) (params.height/1.15);
                    params.width = (int) (params.width/1.15);
                    img.setLayoutParams(params);
                    success.setText("0");
                    error.setText("0");
                    //跟改进程
                    frequency++;
                    if(lefteyecheck){
                        ComVisionBeen.LeftEyeDetailsBean leftEyeDetailsBean=new ComVisionBeen.LeftEyeDetailsBean();
                        // A passing row always stores 3 right answers and the wrong answers made
                        // at that level before the counters are cleared below.
                        leftEyeDetailsBean.setCrrect(3);
                        leftEyeDetailsBean.setError(erroycount);
                        // Five-point score for the level: (36+frequency)/10.0, so level 1 gives
                        // 3.7, level 14 gives 5.0 and level 15 gives 5.1.
                        leftEyeDetailsBean.setVisionCs(((36+frequency)/10.0)+"");
                        leftEyeDetailsBean.setVisionIs(decimal[frequency-1]+"");
                        leftEyeDetails.add(leftEyeDetailsBean);
                        comVisionBeen.setLeftEyeDetails(leftEyeDetails);
                    }else{
                        ComVisionBeen.RightEyeDetailsBean rightEyeDetailsBean=new ComVisionBeen.RightEyeDetailsBean();
                        rightEyeDetailsBean.setCrrect(3);
                        rightEyeDetailsBean.setError(erroycount);
                        rightEyeDetailsBean.setVisionCs(((36+frequency)/10.0)+"");
                        rightEyeDetailsBean.setVisionIs(decimal[frequency-1]+"");
                        rightEyeDetails.add(rightEyeDetailsBean);
                        comVisionBeen.setRightEyeDetails(rightEyeDetails);
                    }

                    // Only passing all 15 levels reaches this block; here the final score is the
                    // last level's pair, 5.1 and 1.2, the same values the row for level 15 got.
                    if(frequency==15){
                        //根据眼睛来判断是第一只眼还是第二只眼
                        if(lefteyecheck){
                            comVisionBeen.setLeftEyeDetails(leftEyeDetails);
                            // On a pass run the eye-level score fields are set only here, at level
                            // 15; passes at earlier levels leave them untouched.
                            comVisionBeen.setLeftEyeVisionCs("5.1");
                            comVisionBeen.setLeftEyeVisionIs("1.2");
                        }else{
                            comVisionBeen.setRightEyeDetails(rightEyeDetails);
                            comVisionBeen.setRightEyeVisionCs("5.1");
                            comVisionBeen.setRightEyeVisionIs("1.2");
                        }
                        //成功结束闯关
                        Intent intent1=new Intent(VisionDetailsActivity.this,VisionResultActivity.class);
                        // The "frequency" extra is sent only from this full-pass path; the fail
                        // path leaves it out.
                        intent1.putExtra("frequency",frequency);
                        intent1.putExtra("lefteyecheck",lefteyecheck);
                        Bundle comVisionBeenbundle=new Bundle();
                        comVisionBeenbundle.putSerializable("comVisionBeen",comVisionBeen);
                        intent1.putExtras(comVisionBeenbundle);
                        intent1.putExtra("invitationSurplus",invitationSurplus);
                        intent1.putExtra("count",count);
                        // Request code 10 is used for every launch, and onActivityResult handles
                        // any reply without checking it.
                        startActivityForResult(intent1,10);

                    }
                    // Clearing both counters after the row is written starts the next level from
                    // zero right and zero wrong answers.
                    erroycount=0;
                    successcount=0;

                } else if(erroycount==3){
                    success.setText("0");
                    error.setText("0");
                    // The failed level counts too, so a fail at the first level writes a row with
                    // 3.7 and 0.05.
                    frequency++;
                    if(lefteyecheck){
                        ComVisionBeen.LeftEyeDetailsBean leftEyeDetailsBean=new ComVisionBeen.LeftEyeDetailsBean();
                        // A failing row stores the right answers given at that level (0 to 2) and
                        // always 3 wrong ones.
                        leftEyeDetailsBean.setCrrect(successcount);
                        leftEyeDetailsBean.setError(3);
                        leftEyeDetailsBean.setVisionCs(((36+frequency)/10.0)+"");
                        leftEyeDetailsBean.setVisionIs(decimal[frequency-1]+"");
                        leftEyeDetails.add(leftEyeDetailsBean);
                        comVisionBeen.setLeftEyeDetails(leftEyeDetails);
                        // On a fail the eye's score fields take the failed level's values, for
                        // example 4.2 and 0.3 when the run stops at level 6.
                        comVisionBeen.setLeftEyeVisionCs(((36+frequency)/10.0)+"");
                        comVisionBeen.setLeftEyeVisionIs(decimal[frequency-1]+"");
                    }else{
                        ComVisionBeen.RightEyeDetailsBean rightEyeDetailsBean=new ComVisionBeen.RightEyeDetailsBean();
                        rightEyeDetailsBean.setCrrect(successcount);
                        rightEyeDetailsBean.setError(3);
                        rightEyeDetailsBean.setVisionCs(((36+frequency)/10.0)+"");
                        rightEyeDetailsBean.setVisionIs(decimal[frequency-1]+"");
                        rightEyeDetails.add(rightEyeDetailsBean);
                        comVisionBeen.setRightEyeDetails(rightEyeDetails);
                        comVisionBeen.setRightEyeVisionCs(((36+frequency)/10.0)+"");
                        comVisionBeen.setRightEyeVisionIs(decimal[frequency-1]+"");
                    }
                    //失败结束闯关
                    Intent intent1=new Intent(VisionDetailsActivity.this,VisionResultActivity.class);
                    intent1.putExtra("lefteyecheck",lefteyecheck);
                    Bundle comVisionBeenbundle=new Bundle();
                    comVisionBeenbundle.putSerializable("comVisionBeen",comVisionBeen);
                    intent1.putExtras(comVisionBeenbundle);
                    intent1.putExtra("count",count);
                    intent1.putExtra("invitationSurplus",invitationSurplus);
                    startActivityForResult(intent1,10);
                    // The counters are cleared after the launch call, so the next answer starts a
                    // fresh count.
                    erroycount=0;
                    successcount=0;
                }

                // A new symbol is drawn after every answer, pass or fail, and the same direction
                // may be drawn again.
                index = random.nextInt(4);
                img.setImageResource(mArray[index]);
                break;
            case R.id.leftphoto:
                // Index 1 is the left-pointing image in mArray, so only that symbol scores this
                // button as right.
                if (1 == index) {
                    successcount++;
                    success.setText("" + successcount);
                } else {
                    erroycount++;
                    error.setText("" + erroycount);
                }

                if (successcount==3) {
                    //当正确答案达到3次时，就换一个图表
                    ViewGroup.LayoutParams params = img.getLayoutParams();
                    params.height = (int) (params.height/1.15);
                    params.width = (int) (params.width/1.15);
                    img.setLayoutParams(params);
                    success.setText("0");
                    error.setText("0");
                    //跟改进程
                    frequency++;
                    if(lefteyecheck){
                        ComVisionBeen.LeftEyeDetailsBean leftEyeDetailsBean=new ComVisionBeen.LeftEyeDetailsBean();
                        leftEyeDetailsBean.setCrrect(3);
                        leftEyeDetailsBean.setError(erroycount);
                        leftEyeDetailsBean.setVisionCs(((36+frequency)/10.0)+"");
                        leftEyeDetailsBean.setVisionIs(decimal[frequency-1]+"");
                        leftEyeDetails.add(leftEyeDetailsBean);
                        comVisionBeen.setLeftEyeDetails(leftEyeDetails);
                    }else{
                        ComVisionBeen.RightEyeDetailsBean rightEyeDetailsBean=new ComVisionBeen.RightEyeDetailsBean();
                        rightEyeDetailsBean.setCrrect(3);
                        rightEyeDetailsBean.setError(erroycount);
                        rightEyeDetailsBean.setVisionCs(((36+frequency)/10.0)+"");
                        rightEyeDetailsBean.setVisionIs(decimal[frequency-1]+"");
                        rightEyeDetails.add(rightEyeDetailsBean);
                        comVisionBeen.setRightEyeDetails(rightEyeDetails);
                    }

                    if(frequency==15){
                        //根据眼睛来判断是第一只眼还是第二只眼
                        if(lefteyecheck){
                            comVisionBeen.setLeftEyeDetails(leftEyeDetails);
                            comVisionBeen.setLeftEyeVisionCs("5.1");
                            comVisionBeen.setLeftEyeVisionIs("1.2");
                        }else{
                            comVisionBeen.setRightEyeDetails(rightEyeDetails);
                            comVisionBeen.setRightEyeVisionCs("5.1");
                            comVisionBeen.setRightEyeVisionIs("1.2");
                        }
                        //成功结束闯关
                        Intent intent1=new Intent(VisionDetailsActivity.this,VisionResultActivity.class);
                        intent1.putExtra("frequency",frequency);
                        intent1.putExtra("lefteyecheck",lefteyecheck);
                        Bundle comVisionBeenbundle=new Bundle();
                        comVisionBeenbundle.putSerializable("comVisionBeen",comVisionBeen);
                        intent1.putExtras(comVisionBeenbundle);
                        intent1.putExtra("count",count);
                        intent1.putExtra("invitationSurplus",invitationSurplus);
                        startActivityForResult(intent1,10);

                    }
                    erroycount=0;
                    successcount=0;

                } else if(erroycount==3){
                    success.setText("0");
                    error.setText("0");
                    frequency++;
                    if(lefteyecheck){
                        ComVisionBeen.LeftEyeDetailsBean leftEyeDetailsBean=new ComVisionBeen.LeftEyeDetailsBean();
                        leftEyeDetailsBean.setCrrect(successcount);
                        leftEyeDetailsBean.setError(3);
                        leftEyeDetailsBean.setVisionCs(((36+frequency)/10.0)+"");
                        leftEyeDetailsBean.setVisionIs(decimal[frequency-1]+"");
                        leftEyeDetails.add(leftEyeDetailsBean);
                        comVisionBeen.setLeftEyeDetails(leftEyeDetails);
                        comVisionBeen.setLeftEyeVisionCs(((36+frequency)/10.0)+"");
                        comVisionBeen.setLeftEyeVisionIs(decimal[frequency-1]+"");
                    }else{
                        ComVisionBeen.RightEyeDetailsBean rightEyeDetailsBean=new ComVisionBeen.RightEyeDetailsBean();
                        rightEyeDetailsBean.setCrrect(successcount);
                        rightEyeDetailsBean.setError(3);
                        rightEyeDetailsBean.setVisionCs(((36+frequency)/10.0)+"");
                        rightEyeDetailsBean.setVisionIs(decimal[frequency-1]+"");
                        rightEyeDetails.add(rightEyeDetailsBean);
                        comVisionBeen.setRightEyeDetails(rightEyeDetails);
                        comVisionBeen.setRightEyeVisionCs(((36+frequency)/10.0)+"");
                        comVisionBeen.setRightEyeVisionIs(decimal[frequency-1]+"");
                    }
                    //失败结束闯关
                    Intent intent1=new Intent(VisionDetailsActivity.this,VisionResultActivity.class);
                    intent1.putExtra("lefteyecheck",lefteyecheck);
                    Bundle comVisionBeenbundle=new Bundle();
                    comVisionBeenbundle.putSerializable("comVisionBeen",comVisionBeen);
                    intent1.putExtras(comVisionBeenbundle);
                    intent1.putExtra("count",count);
                    intent1.putExtra("invitationSurplus",invitationSurplus);
                    startActivityForResult(intent1,10);
                    erroycount=0;
                    successcount=0;
                }
                index = random.nextInt(4);
                img.setImageResource(mArray[index]);
                break;

            case R.id.rightphoto:
                // Index 3 is the right-pointing image in mArray, so only that symbol scores this
                // button as right.
                if (3 == index) {
                    successcount++;
                    success.setText("" + successcount);
                } else {
                    erroycount++;
                    error.setText("" + erroycount);
                }

                if (successcount==3) {
                    //当正确答案达到3次时，就换一个图表
                    ViewGroup.LayoutParams params = img.getLayoutParams();
                    params.height = (int) (params.height/1.15);
                    params.width = (int) (params.width/1.15);
                    img.setLayoutParams(params);
                    success.setText("0");
                    error.setText("0");
                    //跟改进程
                    frequency++;
                    if(lefteyecheck){
                        ComVisionBeen.LeftEyeDetailsBean leftEyeDetailsBean=new ComVisionBeen.LeftEyeDetailsBean();
                        leftEyeDetailsBean.setCrrect(3);
                        leftEyeDetailsBean.setError(erroycount);
                        leftEyeDetailsBean.setVisionCs(((36+frequency)/10.0)+"");
                        leftEyeDetailsBean.setVisionIs(decimal[frequency-1]+"");
                        leftEyeDetails.add(leftEyeDetailsBean);
                        comVisionBeen.setLeftEyeDetails(leftEyeDetails);
                    }else{
                        ComVisionBeen.RightEyeDetailsBean rightEyeDetailsBean=new ComVisionBeen.RightEyeDetailsBean();
                        rightEyeDetailsBean.setCrrect(3);
                        rightEyeDetailsBean.setError(erroycount);
                        rightEyeDetailsBean.setVisionCs(((36+frequency)/10.0)+"");
                        rightEyeDetailsBean.setVisionIs(decimal[frequency-1]+"");
                        rightEyeDetails.add(rightEyeDetailsBean);
                        comVisionBeen.setRightEyeDetails(rightEyeDetails);
                    }

                    if(frequency==15){
                        //根据眼睛来判断是第一只眼还是第二只眼
                        if(lefteyecheck){
                            comVisionBeen.setLeftEyeDetails(leftEyeDetails);
                            comVisionBeen.setLeftEyeVisionCs("5.1");
                            comVisionBeen.setLeftEyeVisionIs("1.2");
                        }else{
                            comVisionBeen.setRightEyeDetails(rightEyeDetails);
                            comVisionBeen.setRightEyeVisionCs("5.1");
                            comVisionBeen.setRightEyeVisionIs("1.2");
                        }
                        //成功结束闯关
                        Intent intent1=new Intent(VisionDetailsActivity.this,VisionResultActivity.class);
                        intent1.putExtra("frequency",frequency);
                        intent1.putExtra("lefteyecheck",lefteyecheck);
                        Bundle comVisionBeenbundle=new Bundle();
                        comVisionBeenbundle.putSerializable("comVisionBeen",comVisionBeen);
                        intent1.putExtras(comVisionBeenbundle);
                        intent1.putExtra("count",count);
                        intent1.putExtra("invitationSurplus",invitationSurplus);
                        startActivityForResult(intent1,10);

                    }
                    erroycount=0;
                    successcount=0;

                } else if(erroycount==3){
                    success.setText("0");
                    error.setText("0");
                    frequency++;
                    if(lefteyecheck){
                        ComVisionBeen.LeftEyeDetailsBean leftEyeDetailsBean=new ComVisionBeen.LeftEyeDetailsBean();
                        leftEyeDetailsBean.setCrrect(successcount);
                        leftEyeDetailsBean.setError(3);
                        leftEyeDetailsBean.setVisionCs(((36+frequency)/10.0)+"");
                        leftEyeDetailsBean.setVisionIs(decimal[frequency-1]+"");
                        leftEyeDetails.add(leftEyeDetailsBean);
                        comVisionBeen.setLeftEyeDetails(leftEyeDetails);
                        comVisionBeen.setLeftEyeVisionCs(((36+frequency)/10.0)+"");
                        comVisionBeen.setLeftEyeVisionIs(decimal[frequency-1]+"");
                    }else{
                        ComVisionBeen.RightEyeDetailsBean rightEyeDetailsBean=new ComVisionBeen.RightEyeDetailsBean();
                        rightEyeDetailsBean.setCrrect(successcount);
                        rightEyeDetailsBean.setError(3);
                        rightEyeDetailsBean.setVisionCs(((36+frequency)/10.0)+"");
                        rightEyeDetailsBean.setVisionIs(decimal[frequency-1]+"");
                        rightEyeDetails.add(rightEyeDetailsBean);
                        comVisionBeen.setRightEyeDetails(rightEyeDetails);
                        comVisionBeen.setRightEyeVisionCs(((36+frequency)/10.0)+"");
                        comVisionBeen.setRightEyeVisionIs(decimal[frequency-1]+"");
                    }
                    //失败结束闯关
                    Intent intent1=new Intent(VisionDetailsActivity.this,VisionResultActivity.class);
                    intent1.putExtra("lefteyecheck",lefteyecheck);
                    Bundle comVisionBeenbundle=new Bundle();
                    comVisionBeenbundle.putSerializable("comVisionBeen",comVisionBeen);
                    intent1.putExtras(comVisionBeenbundle);
                    intent1.putExtra("count",count);
                    intent1.putExtra("invitationSurplus",invitationSurplus);
                    startActivityForResult(intent1,10);
                    erroycount=0;
                    successcount=0;
                }
                index = random.nextInt(4);
                img.setImageResource(mArray[index]);
                break;

            case R.id.topphoto:
                // Index 0 is the up-pointing image in mArray, so only that symbol scores this
                // button as right.
                if (0 == index) {
                    successcount++;
                    success.setText("" + successcount);
                } else {
                    erroycount++;
                    error.setText("" + erroycount);
                }

                if (successcount==3) {
                    //当正确答案达到3次时，就换一个图表
                    ViewGroup.LayoutParams params = img.getLayoutParams();
                    params.height = (int) (params.height/1.15);
                    params.width = (int) (params.width/1.15);
                    img.setLayoutParams(params);
                    success.setText("0");
                    error.setText("0");
                    //跟改进程
                    frequency++;
                    if(lefteyecheck){
                        ComVisionBeen.LeftEyeDetailsBean leftEyeDetailsBean=new ComVisionBeen.LeftEyeDetailsBean();
                        leftEyeDetailsBean.setCrrect(3);
                        leftEyeDetailsBean.setError(erroycount);
                        leftEyeDetailsBean.setVisionCs(((36+frequency)/10.0)+"");
                        leftEyeDetailsBean.setVisionIs(decimal[frequency-1]+"");
                        leftEyeDetails.add(leftEyeDetailsBean);
                        comVisionBeen.setLeftEyeDetails(leftEyeDetails);
                    }else{
                        ComVisionBeen.RightEyeDetailsBean rightEyeDetailsBean=new ComVisionBeen.RightEyeDetailsBean();
                        rightEyeDetailsBean.setCrrect(3);
                        rightEyeDetailsBean.setError(erroycount);
                        rightEyeDetailsBean.setVisionCs(((36+frequency)/10.0)+"");
                        rightEyeDetailsBean.setVisionIs(decimal[frequency-1]+"");
                        rightEyeDetails.add(rightEyeDetailsBean);
                        comVisionBeen.setRightEyeDetails(rightEyeDetails);
                    }

                    if(frequency==15){
                        //根据眼睛来判断是第一只眼还是第二只眼
                        if(lefteyecheck){
                            comVisionBeen.setLeftEyeDetails(leftEyeDetails);
                            comVisionBeen.setLeftEyeVisionCs("5.1");
                            comVisionBeen.setLeftEyeVisionIs("1.2");
                        }else{
                            comVisionBeen.setRightEyeDetails(rightEyeDetails);
                            comVisionBeen.setRightEyeVisionCs("5.1");
                            comVisionBeen.setRightEyeVisionIs("1.2");
                        }
                        //成功结束闯关
                        Intent intent1=new Intent(VisionDetailsActivity.this,VisionResultActivity.class);
                        intent1.putExtra("frequency",frequency);
                        intent1.putExtra("lefteyecheck",lefteyecheck);
                        Bundle comVisionBeenbundle=new Bundle();
                        comVisionBeenbundle.putSerializable("comVisionBeen",comVisionBeen);
                        intent1.putExtras(comVisionBeenbundle);
                        intent1.putExtra("invitationSurplus",invitationSurplus);
                        intent1.putExtra("count",count);
                        startActivityForResult(intent1,10);

                    }
                    erroycount=0;
                    successcount=0;

                } else if(erroycount==3){
                    success.setText("0");
                    error.setText("0");
                    frequency++;
                    if(lefteyecheck){
                        ComVisionBeen.LeftEyeDetailsBean leftEyeDetailsBean=new ComVisionBeen.LeftEyeDetailsBean();
                        leftEyeDetailsBean.setCrrect(successcount);
                        leftEyeDetailsBean.setError(3);
                        leftEyeDetailsBean.setVisionCs(((36+frequency)/10.0)+"");
                        leftEyeDetailsBean.setVisionIs(decimal[frequency-1]+"");
                        leftEyeDetails.add(leftEyeDetailsBean);
                        comVisionBeen.setLeftEyeDetails(leftEyeDetails);
                        comVisionBeen.setLeftEyeVisionCs(((36+frequency)/10.0)+"");
                        comVisionBeen.setLeftEyeVisionIs(decimal[frequency-1]+"");
                    }else{
                        ComVisionBeen.RightEyeDetailsBean rightEyeDetailsBean=new ComVisionBeen.RightEyeDetailsBean();
                        rightEyeDetailsBean.setCrrect(successcount);
                        rightEyeDetailsBean.setError(3);
                        rightEyeDetailsBean.setVisionCs(((36+frequency)/10.0)+"");
                        rightEyeDetailsBean.setVisionIs(decimal[frequency-1]+"");
                        rightEyeDetails.add(rightEyeDetailsBean);
                        comVisionBeen.setRightEyeDetails(rightEyeDetails);
                        comVisionBeen.setRightEyeVisionCs(((36+frequency)/10.0)+"");
                        comVisionBeen.setRightEyeVisionIs(decimal[frequency-1]+"");
                    }
                    //失败结束闯关
                    Intent intent1=new Intent(VisionDetailsActivity.this,VisionResultActivity.class);
                    intent1.putExtra("lefteyecheck",lefteyecheck);
                    Bundle comVisionBeenbundle=new Bundle();
                    comVisionBeenbundle.putSerializable("comVisionBeen",comVisionBeen);
                    intent1.putExtras(comVisionBeenbundle);
                    intent1.putExtra("count",count);
                    intent1.putExtra("invitationSurplus",invitationSurplus);
                    startActivityForResult(intent1,10);
                    erroycount=0;
                    successcount=0;
                }
                index = random.nextInt(4);
                img.setImageResource(mArray[index]);
                break;
        }
    }

    /**
     * The result screen's reply decides what happens next: no data restarts the current eye from
     * scratch, while data picks the eye for the next run from its "lefteyecheck" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the result screen closes without setting a result. That case only
        // starts a fresh run for the current eye, dropping the levels it recorded.
        if (data == null) {
            // The restart clears the level counter and both answer counters before the selected
            // eye's rows are dropped, so the next answer is scored as level one again.
            frequency=0;
            successcount=0;
            erroycount=0;
            if (lefteyecheck) {
                // Only the selected eye's list is cleared; the other eye's rows stay in
                // comVisionBeen.
                leftEyeDetails.clear();
            } else {
                rightEyeDetails.clear();
            }
            resetImgSize();
            return;
        }
        // Both branches below reset the run in the same way and differ only in which eye icon is
        // highlighted.
        try{
           // When the extra is missing, the left eye is chosen.
           lefteyecheck = data.getBooleanExtra("lefteyecheck", true);
            if (lefteyecheck) {
                //选择左眼
                lefteye.setImageResource(R.mipmap.lefteye);
                righteye.setImageResource(R.mipmap.rightnoeye);
                // Only the counters are reset here; the eye detail lists keep their rows, so new
                // levels for an eye are appended after any earlier ones.
                frequency=0;
                successcount=0;
                erroycount=0;
                // From here on every result screen is sent a "count" of 2, whichever eye was
                // returned.
                count=2;
            } else {
                //右眼被选中
                righteye.setImageResource(R.mipmap.righteye);
                lefteye.setImageResource(R.mipmap.leftnoeye);
                frequency=0;
                successcount=0;
                erroycount=0;
                count=2;
            }
            // The next run starts from the symbol size saved in initView, not from the shrunken
            // size.
            resetImgSize();


        }catch (Exception e){

        }

    }
    /**
     * Writes the size saved in initView back into the symbol's layout params and applies them with
     * setLayoutParams.
     */
    private void resetImgSize() {
        ViewGroup.LayoutParams params = img.getLayoutParams();
        params.width = imgWidth;
        params.height = imgHeight;
        img.setLayoutParams(params);
    }

    /**
     * The base class inflates this layout for the screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_vision_history;
    }

    /**
     * The base class calls this hook; this screen adds no behaviour to it.
     */
    @Override
    protected void statusIconCollor() {

    }

}

package com.valnedor.nutrition.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.valnedor.nutrition.Backend;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.activity.ClinicalActivity;
import com.valnedor.nutrition.pay.PayActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: the clinical nutrition consult: text and an uploaded photo, submit, order and payment screen. */
@RunWith(RobolectricTestRunner.class)
public class ClinicalTest {
    @Before
    public void setUp() {
        Backend.server();
    }

    @Test
    public void consultNeedsTextAndAnUploadThenLeadsToThePaymentScreen() throws Exception {
        String token = Backend.signIn().optString("token");
        Backend.call("POST", "app/detectionUser/v1.0?memberName=Ann&birthday=2012-01-01&height=140&weight=35&memberSex=2", token);
        ClinicalActivity a = Robolectric.buildActivity(ClinicalActivity.class).setup().get();
        TextView price = a.findViewById(R.id.price);
        Backend.await(() -> "价格：¥99.0/次".equals(price.getText().toString())
                && "Ann".equals(((TextView) a.findViewById(R.id.textname)).getText().toString()));

        a.findViewById(R.id.pay).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.edittext)).setText("孩子挑食，体重偏轻");
        a.findViewById(R.id.pay).performClick();
        assertEquals("请上传图片/视频", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        RecyclerView tiles = a.findViewById(R.id.recyclerView);
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1080, 400);
        tiles.getChildAt(0).performClick();
        PopupWindow kind = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        kind.getContentView().findViewById(R.id.m_dialog_camera_take).performClick();
        Dialog photo = ShadowDialog.getLatestDialog();
        photo.findViewById(R.id.m_dialog_camera_select).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());

        File image = new File(a.getCacheDir(), "meal.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        ImageItem item = new ImageItem();
        item.path = image.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(a).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        Backend.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        a.findViewById(R.id.pay).performClick();
        Backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("99.0", pay.getStringExtra("totalamout"));
        assertEquals("临床营养测评", pay.getStringExtra("body"));
        JSONArray records = Backend.call("GET", "app/cmsconsult/v1.0/healthRecords?modelType=1", token).optJSONObject("data").optJSONArray("list");
        assertEquals(1, records.length());
        assertEquals(11, records.optJSONObject(0).optInt("module"));
    }
}

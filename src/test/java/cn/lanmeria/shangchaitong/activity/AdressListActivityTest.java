/*
 * Exercises the address list and address form screens against the shared server store. setUp logs
 * in and snapshots the user's addresses and the first address's default flag, and restore puts
 * both back under the store lock so later tests see the seeded data. openList starts the list the
 * way the order-confirmation screen does, with zoneId "3", and waits for rows. next takes the
 * intent the list just fired, checks it targets the form with the same zoneId, and builds the form
 * from it. The tests add, edit, delete and fail to save addresses, checking both the screens and
 * the server records.
 */
package cn.lanmeria.shangchaitong.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.norvivex.common.base.BaseApplication;
import com.norvivex.common.wight.dialog.SingleOptionsPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import cn.lanmeria.shangchaitong.R;
import cn.lanmeria.shangchaitong.ServerTestBase;
import server.MallState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 收货地址: 像确认订单页那样带 zoneId 打开列表, 新增、编辑、删除; 确认订单页选回地址见 ConfirOrderActivityTest
 */
public class AdressListActivityTest extends ServerTestBase {

    /**
     * Server-side record of the logged-in user; its address list is what the screens read and
     * write.
     */
    private MallState.UserData user;
    /**
     * Holds the same Address objects as the server list, so field changes made during a test show
     * up here too.
     */
    private List<MallState.Address> before;
    private int seedDefault;

    @Before
    public void setUp() {
        login(PHONE, PASSWORD);
        user = MallState.of(server).of(server.store.userByPhone(PHONE));
        // Copying the list does not copy its Address objects, so restoring the list cannot undo a
        // changed isDefault; seedDefault keeps that one value.
        before = new ArrayList<>(user.addresses);
        seedDefault = before.get(0).isDefault;
    }

    @After
    public void restore() {
        // Locking the store keeps this reset from interleaving with other code that locks the same
        // object.
        synchronized (server.store) {
            user.addresses.clear();
            user.addresses.addAll(before);
            // Saving a new default address clears this flag on the seeded address, so it is put
            // back explicitly.
            before.get(0).isDefault = seedDefault;
        }
    }

    /** 像 ConfirOrderActivity 那样打开 */
    private static ActivityController<AdressListActivity> openList() {
        Intent intent = new Intent(BaseApplication.applicationContext, AdressListActivity.class);
        intent.putExtra("zoneId", "3");
        ActivityController<AdressListActivity> c = Robolectric.buildActivity(AdressListActivity.class, intent).setup();
        RecyclerView list = c.get().findViewById(R.id.dizhilist);
        // The adapter is filled from the server reply, so setup alone is not enough; this waits
        // for at least one row.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return c;
    }

    private static View row(AdressListActivity a, int i) {
        RecyclerView list = a.findViewById(R.id.dizhilist);
        // A layout pass at a phone-sized frame makes the RecyclerView create its child views;
        // without it getChildAt returns null.
        list.layout(0, 0, 1080, 1920);
        // A child index matches the adapter position only while every row fits on screen, as with
        // the one or two rows here.
        return list.getChildAt(i);
    }

    private static AdressNewActivity next(AdressListActivity list) {
        // getNextStartedActivity consumes the recorded intent, so each call sees only the next
        // launch.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(AdressNewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("zoneId"));
        return Robolectric.buildActivity(AdressNewActivity.class, intent).setup().get();
    }

    private static void fill(AdressNewActivity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    @Test
    public void addWithPickedRegionThenEdit() {
        ActivityController<AdressListActivity> c = openList();
        AdressListActivity list = c.get();
        assertEquals("王明    13800000000", text(row(list, 0), R.id.adname));

        tap(list.findViewById(R.id.addadress));
        AdressNewActivity form = next(list);
        // The list is paused while the form is in front, so the resume further down runs its
        // reload as it would on a device.
        c.pause();
        fill(form, R.id.et_shouhuoren, "李娜");
        fill(form, R.id.et_Mobile, "13912345678");
        fill(form, R.id.et_xiangxidizhi, "科技园路1号");
        ((CheckBox) form.findViewById(R.id.morenrb)).setChecked(true);
        // 省市区选择框: 广东省 → 深圳市 → 南山区
        Dialog picker = picker(form);
        // The values are positions within each column; 2, 1, 2 selects the region named in the
        // comment above.
        scroll(picker.findViewById(R.id.np_options1), 2);
        scroll(picker.findViewById(R.id.np_options2), 1);
        scroll(picker.findViewById(R.id.np_options3), 2);
        // Confirming writes the joined region names into tv_city1, and the form keeps the picked
        // codes to send on save.
        picker.findViewById(R.id.tv_picker_sure).performClick();
        assertEquals("广东省深圳市南山区", text(form.getWindow().getDecorView(), R.id.tv_city1));
        tap(form.findViewById(R.id.btn_save));
        waitUntil(form::isFinishing);

        // The newly saved address is appended at the end of the server's list.
        MallState.Address added = user.addresses.get(user.addresses.size() - 1);
        // The picked region is stored as three numeric codes, and full joins the region names with
        // the street.
        assertEquals(440000, added.province);
        assertEquals(440300, added.city);
        assertEquals(440305, added.district);
        assertEquals("广东省深圳市南山区科技园路1号", added.full);
        assertEquals(1, added.isDefault);
        // The new default address cleared the flag on the seeded address, which was the default
        // before.
        assertEquals(0, before.get(0).isDefault);

        // 回到列表: 重新取, 默认地址在前
        c.resume();
        waitUntil(() -> ((RecyclerView) list.findViewById(R.id.dizhilist)).getAdapter().getItemCount() == 2);
        // After the reload the default address sorts first, so the new entry is row 0 and the
        // seeded one row 1.
        assertEquals("李娜    13912345678", text(row(list, 0), R.id.adname));
        assertEquals("广东省深圳市南山区科技园路1号", text(row(list, 0), R.id.addizhi));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.address_defult).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.address_defult).getVisibility());

        // 编辑: 带 addr 打开, 表单填好原值; 只改街道, 编码沿用
        row(list, 0).findViewById(R.id.adbianji).performClick();
        AdressNewActivity edit = next(list);
        assertEquals("广东省深圳市南山区", text(edit.getWindow().getDecorView(), R.id.tv_city1));
        assertEquals("13912345678", text(edit.getWindow().getDecorView(), R.id.et_Mobile));
        assertTrue(((CheckBox) edit.findViewById(R.id.morenrb)).isChecked());
        fill(edit, R.id.et_xiangxidizhi, "科技园路2号");
        tap(edit.findViewById(R.id.btn_save));
        waitUntil(edit::isFinishing);
        // Editing changes the record in place: the count stays 2, and the same Address object gets
        // the new street while keeping its district code.
        assertEquals(2, user.addresses.size());
        assertEquals("广东省深圳市南山区科技园路2号", added.full);
        assertEquals(440305, added.district);
    }

    /** 点省市区, 弹出选择框 */
    private static Dialog picker(AdressNewActivity form) {
        tap(form.findViewById(R.id.tv_city1));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof SingleOptionsPicker && d.isShowing());
        return d;
    }

    /** 用户滚动选择框的一列 */
    private static void scroll(NumberPicker np, int value) {
        // setValue does not call the value-change listener, so the listener is read from
        // NumberPicker's private field and called by hand with the old and new values, as a real
        // scroll would do.
        int old = np.getValue();
        np.setValue(value);
        NumberPicker.OnValueChangeListener l = ReflectionHelpers.getField(np, "mOnValueChangeListener");
        // The listener can be null for a column that has none set, in which case only the value
        // changes.
        if (l != null) l.onValueChange(np, old, value);
    }

    @Test
    public void deleteOneThenBackReportsNone() {
        AdressListActivity list = openList().get();
        row(list, 0).findViewById(R.id.adshanchu).performClick();
        // The seeded user has one address, so one delete empties the server list; the adapter
        // count is awaited next because the list updates only after the reply.
        waitUntil(user.addresses::isEmpty);
        waitUntil(() -> ((RecyclerView) list.findViewById(R.id.dizhilist)).getAdapter().getItemCount() == 0);
        // 地址删光后返回: 结果 98, addid "0"
        list.findViewById(R.id.tv_base_left).performClick();
        // With no address left, going back reports result 98 and addid "0" to the caller instead
        // of a chosen address.
        assertEquals(98, shadowOf(list).getResultCode());
        assertEquals("0", shadowOf(list).getResultIntent().getStringExtra("addid"));
    }

    /** 空项由表单拦下, 手机号格式由服务器拦下, 都留在表单上 */
    @Test
    public void formCatchesEmptyFieldAndBadPhone() {
        AdressListActivity list = openList().get();
        tap(list.findViewById(R.id.addadress));
        AdressNewActivity form = next(list);
        fill(form, R.id.et_shouhuoren, "李娜");
        fill(form, R.id.et_Mobile, "13912345678");
        fill(form, R.id.et_xiangxidizhi, "科技园路1号");
        tap(form.findViewById(R.id.btn_save));   // 没选省市区
        // The incomplete-data toast appears before any request is sent, so it can be read at once.
        assertEquals("数据不完整", ShadowToast.getTextOfLatestToast());

        // Confirming without scrolling accepts the first entry of each column.
        picker(form).findViewById(R.id.tv_picker_sure).performClick();
        assertEquals("北京市北京市东城区", text(form.getWindow().getDecorView(), R.id.tv_city1));
        // A ten-digit number passes the form's own checks and is refused only by the server, so
        // the toast is awaited and the form stays open.
        fill(form, R.id.et_Mobile, "2391234567");
        tap(form.findViewById(R.id.btn_save));
        waitUntil(() -> "手机号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        // The server list still equals the snapshot, so nothing was saved.
        assertEquals(before, user.addresses);
    }
}

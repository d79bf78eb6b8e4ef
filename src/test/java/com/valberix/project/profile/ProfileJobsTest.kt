/*
 * Runs the user centre's pages from a launched MainActivity. It acts on views by click or by
 * tapping their text, then checks both what the screen shows and what the server holds, read back
 * through the data sources. Before each test, setUp prepares the server and services and calls
 * markNew, and tearDown closes everything afterwards. Each test logs in under a phone number of
 * its own before opening the app. The helpers at the end open screens, fill the address form, pick
 * regions, wait for toasts and for screens to close, and turn the date wheels.
 */
package com.valberix.project.profile

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.sj.arch.redux.ResponseAction
import com.valberix.project.AppDriver
import com.valberix.project.AppDriver.click
import com.valberix.project.AppDriver.fragment
import com.valberix.project.AppDriver.tap
import com.valberix.project.Backend
import com.valberix.project.R
import com.valberix.project.backend.Flavor
import com.valberix.project.backend.beans.AddressBean
import com.valberix.project.backend.beans.OrderStatusBean
import com.valberix.project.backend.beans.UserBean
import com.valberix.project.backend.source.AddressDataSource
import com.valberix.project.backend.source.CouponDataSource
import com.valberix.project.backend.source.OrderDataSource
import com.valberix.project.backend.source.ProfileDataSource
import com.valberix.project.databinding.ItemProfileHeaderBinding
import com.valberix.project.databinding.ItemStudentFileHeadBinding
import com.valberix.project.ux.activities.MainActivity
import com.valberix.project.ux.dialogs.AddressPickerDialog
import com.valberix.project.ux.dialogs.SimpleMoreDialog
import com.valberix.project.ux.fragments.AddressFragment
import com.valberix.project.ux.fragments.AddressListFragment
import com.valberix.project.ux.fragments.CouponDetailFragment
import com.valberix.project.ux.fragments.CouponFragment
import com.valberix.project.ux.fragments.CouponsFragment
import com.valberix.project.ux.fragments.GradeFragment
import com.valberix.project.ux.fragments.InterestedCourseFragment
import com.valberix.project.ux.fragments.MessageListFragment
import com.valberix.project.ux.fragments.NameEditFragment
import com.valberix.project.ux.fragments.NickEditFragment
import com.valberix.project.ux.fragments.NotificationsFragment
import com.valberix.project.ux.fragments.ProfileFragment
import com.valberix.project.ux.fragments.RuleShowFragment
import com.valberix.project.ux.fragments.StudentFilesFragment
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.util.Random

/**
 * The user centre's own pages, from the app's start against the stand-in server: addresses (J26),
 * my coupons (J28), notifications (J35) and the student profile (J36).
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    @Before
    fun setUp() {
        // Backend.server is read only for its effect; the value is discarded.
        Backend.server
        AppDriver.registerServices()
        UserPreference.getInstance().markNew()
    }

    @After
    fun tearDown() = AppDriver.closeAll()

    // ---- J26 addresses ----

    @Test
    fun addressesAreAddedWithTheRegionPickerMadeDefaultEditedAndDeleted() {
        // The user is kept for the server reads below. The RecyclerView is found once and read
        // again after every change.
        val user = AppDriver.logIn("13915000011")
        val main = openAddresses(openApp())
        val list = main.fragment<AddressListFragment>().requireView().findViewById<RecyclerView>(R.id.rvContent)
        // The trailing numbers are places in the region picker, one per page: province, city and
        // area.
        addAddress(main, "张三", "13800138000", "建国路1号", 0, 0, 2)
        addAddress(main, "李四", "13900139000", "天河路2号", 2, 1, 2)
        AppDriver.await("two addresses") { texts(list).takeIf { it.size == 2 } }
        // the first address became the default; the regions are named from the codes the server keeps
        assertEquals(listOf(listOf("张三", "13800138000", "默认", "北京市北京市朝阳区建国路1号"),
            listOf("李四", "13900139000", "广东省深圳市南山区天河路2号")), texts(list))

        // Tapping the second row's select icon moves the default. Sorted by name, the server's
        // defaultType values become 0 for 张三 and 1 for 李四.
        click(rows(list)[1].findViewById(R.id.ivSelect))
        AppDriver.await("the default moved") { texts(list).takeIf { "默认" in it[1] && "默认" !in it[0] } }
        assertEquals(listOf(0, 1), addresses(user).sortedBy { it.name }.map { it.defaultType })

        // In manage mode each row carries edit and delete actions, and the taps below find them by
        // their text.
        click(main.fragment<AddressListFragment>().requireView().findViewById(R.id.tvAddressesManage))
        tap(rows(list).first { "张三" in AppDriver.texts(it) }, "编辑")
        val form = main.fragment<AddressFragment>().requireView()
        // The edit form opens filled in, and its region text is the one picked when the address
        // was created.
        assertEquals("北京市北京市朝阳区", form.findViewById<TextView>(R.id.tvArea).text.toString())
        form.findViewById<EditText>(R.id.etName).setText("张三丰")
        click(form.findViewById(R.id.tvSave))
        // closed waits for the form to leave the screen before the list is read again.
        closed<AddressFragment>(main)
        AppDriver.await("the new name") { texts(list).takeIf { rows -> rows.any { "张三丰" in it } } }

        tap(rows(list).first { "李四" in AppDriver.texts(it) }, "删除")
        AppDriver.await("one address") { texts(list).takeIf { it.size == 1 } }
        // Only the renamed first address is left, and it keeps the location code that its region
        // picks produced.
        assertEquals(listOf("张三丰" to 110105), addresses(user).map { it.name to it.location })
    }

    @Test
    fun theAddressFormRefusesAnEmptyNameABadPhoneAnEmptyStreetAndNoRegion() {
        val user = AppDriver.logIn("13915000012")
        val main = openAddresses(openApp())
        click(main.fragment<AddressListFragment>().requireView().findViewById(R.id.llCreateAddress))
        val form = main.fragment<AddressFragment>().requireView()
        // Each save shows one toast. As each field is filled in, the toast moves to the next rule:
        // name, then phone, then street, then region.
        fun save() = toastAfter { click(form.findViewById(R.id.tvSave)) }
        assertEquals("收件人姓名不能为空~", save())
        form.findViewById<EditText>(R.id.etName).setText("张三")
        // Ten digits, one short of the number accepted below.
        form.findViewById<EditText>(R.id.etPhone).setText("1380013800")
        assertEquals("非法手机号码~", save())
        form.findViewById<EditText>(R.id.etPhone).setText("13800138000")
        assertEquals("门牌号等详细信息不能为空~", save())
        form.findViewById<EditText>(R.id.etAddress).setText("建国路1号")
        assertEquals("请选择城市~", save())
        // Four refused saves leave the server with no address.
        assertTrue(addresses(user).isEmpty())
    }

    // ---- J28 my coupons ----

    @Test
    fun myCouponsShowThreeTabsLoadMoreShowTheirRulesAndRedeemACode() {
        val user = AppDriver.logIn("13915000013")
        // nine redeemed codes and the two welcome coupons: eleven unused, one more than a page
        runBlocking { for (i in 1..9) CouponDataSource().exchangeCoupon(user.id, "SKL2025SPRING0000$i") }
        val main = openApp()
        tap(main.fragment<ProfileFragment>().requireView(), "优惠券")
        val coupons = main.fragment<CouponsFragment>().requireView()
        // Each tab title carries its count: 11 unused, and none used or expired.
        AppDriver.await("the tabs") { AppDriver.texts(coupons).takeIf { it.containsAll(listOf("未使用(11)", "已使用(0)", "已失效(0)")) } }

        val list = unusedTab(main).requireView().findViewById<RecyclerView>(R.id.rvContent)
        // Eleven items here, which the await names as the first page and a loading row.
        AppDriver.await("the first page and a loading row") { list.adapter?.itemCount?.takeIf { it == 11 } }
        list.smoothScrollToPosition(10)
        // Scrolling to the last item loads one more coupon, and the loading row becomes an end
        // row. That gives 11 coupons plus one row, 12 items.
        AppDriver.await("the second page and the end row") { list.adapter?.itemCount?.takeIf { it == 12 } }

        // This tenth code is redeemed through the screen rather than the data source, and it
        // brings the unused count to 12.
        val code = unusedTab(main).requireView().findViewById<EditText>(R.id.etCoupon)
        code.setText("SKL2025SPRING00010")
        assertEquals("兑换成功", toastAfter { click(unusedTab(main).requireView().findViewById(R.id.exChange)) })
        AppDriver.await("the redeemed coupon counted") { AppDriver.texts(coupons).takeIf { "未使用(12)" in it } }

        // The newest coupon is the first row of the unused list.
        val newest = AppDriver.await("the newest coupon") { rows(unusedTab(main).requireView().findViewById(R.id.rvContent)).firstOrNull() }
        assertTrue(AppDriver.texts(newest).contains("系统班85折券"))
        tap(newest, "详情")
        val detail = main.fragment<CouponDetailFragment>().requireView()
        // the server's usage note of the coupon's type (2, a discount), then the rules of the asset
        AppDriver.await("the usage note") { AppDriver.texts(detail).takeIf { it.any { t -> t.startsWith("折扣券：") } } }
        assertTrue(AppDriver.texts(detail).containsAll(listOf("系统班85折券", "1. 优惠券仅限在有效期内使用，过期自动失效。")))
        click(detail.findViewById(R.id.tvRight))
        val rules = main.fragment<RuleShowFragment>().requireView()
        // The rules screen is awaited until all six texts are bound, the sixth being the fifth
        // rule.
        AppDriver.await("the rules") { AppDriver.texts(rules).takeIf { it.size == 6 && it[5].startsWith("5. 兑换码") } }
    }

    @Test
    fun aCouponCodeIsRefusedWhenShortUnknownOrUsedBefore() {
        AppDriver.logIn("13915000014")
        val main = openApp()
        tap(main.fragment<ProfileFragment>().requireView(), "优惠券")
        main.fragment<CouponsFragment>()
        fun redeem(text: String): String {
            unusedTab(main).requireView().findViewById<EditText>(R.id.etCoupon).setText(text)
            return toastAfter { click(unusedTab(main).requireView().findViewById(R.id.exChange)) }
        }
        // A code that is too short gets one message, and an unknown code of full length gets
        // another. A valid code is accepted once and refused when redeemed again.
        assertEquals("请输入正确的优惠码", redeem("SKL2025SPRING"))
        assertEquals("兑换失败，请检查兑换码", redeem("SKL2025SPRING99999"))
        assertEquals("兑换成功", redeem("SKL2025SPRING00011"))
        // Two welcome coupons plus the redeemed one make three. Waiting for that count means the
        // redemption has landed before the repeat is tried.
        AppDriver.await("the redeemed coupon counted") { AppDriver.texts(main.fragment<CouponsFragment>().requireView()).takeIf { "未使用(3)" in it } }
        assertEquals("兑换失败，请检查兑换码", redeem("SKL2025SPRING00011"))
    }

    // ---- J35 notifications ----

    @Test
    fun notificationsShowTheUnreadCountAreMarkedReadAndLoadMore() {
        val user = AppDriver.logIn("13915000015")
        // five orders made and cancelled: ten notices after the welcome one
        runBlocking {
            val orders = OrderDataSource()
            repeat(5) {
                val order = orders.submitOrder(user.id, JSONObject().put("skuId", JSONArray().put(102L)))
                // cancelOrder takes the order's code from the submit result. The casts fail the
                // test if submitting did not succeed.
                orders.cancelOrder(((order as ResponseAction.Success).data as OrderStatusBean).code!!)
            }
        }
        val main = openApp()
        tap(main.fragment<ProfileFragment>().requireView(), "提醒消息")
        val notifications = main.fragment<NotificationsFragment>().requireView()
        // While notices are unread, the screen shows five texts. The third is the latest notice,
        // and the fifth is the unread count, 10.
        val latest = AppDriver.await("the latest notice") { AppDriver.texts(notifications).takeIf { it.size == 5 } }
        assertTrue(latest[2].endsWith("已取消。"))
        assertEquals("10", latest[4])

        // Opening the first row shows its message list. The server is then polled until it reports
        // no unread counts.
        click(rows(notifications.findViewById(R.id.rvContent))[0])
        val list = main.fragment<MessageListFragment>().requireView().findViewById<RecyclerView>(R.id.rvContent)
        AppDriver.await("all read on the server") { unreadCounts(user).takeIf { it.isEmpty() } }
        // the first ten, under a row that loads the older ones
        AppDriver.await("the first page") { list.adapter?.itemCount?.takeIf { it == 12 } }
        // The list settles before it is scrolled. Row 0 loads older notices, so the scroll to the
        // top is repeated inside the await until the welcome notice is the first row.
        AppDriver.settle()
        list.smoothScrollToPosition(0)
        AppDriver.await("the welcome notice") {
            list.scrollToPosition(0)
            rows(list).firstOrNull()?.let { AppDriver.texts(it) }?.takeIf { it.any { t -> t.startsWith("欢迎加入") } }
        }

        click(main.fragment<MessageListFragment>().requireView().findViewById(R.id.ivLeft))
        main.fragment<NotificationsFragment>()
        // Back on the notices screen there is one text fewer, because the unread count is gone.
        AppDriver.await("no unread count") { AppDriver.texts(notifications).takeIf { it.size == 4 } }
    }

    // ---- J36 the student profile ----

    @Test
    fun theStudentProfileSavesEachFieldOnTheServerAndShowsItBack() {
        val user = AppDriver.logIn("13915000016")
        val main = openApp()
        val files = openStudentFiles(main)
        val view = files.requireView()

        // Each field is opened by tapping its row's text. The edit screens save and then close,
        // which closed waits for.
        tap(view, "昵称")
        val nick = main.fragment<NickEditFragment>().requireView()
        // Spaces alone count as an empty nick.
        nick.findViewById<EditText>(R.id.etNick).setText("   ")
        assertEquals("昵称不能为空~", toastAfter { click(nick.findViewById(R.id.tvSave)) })
        nick.findViewById<EditText>(R.id.etNick).setText("小明同学")
        assertEquals("用户昵称更新成功～", toastAfter { click(nick.findViewById(R.id.tvSave)) })
        closed<NickEditFragment>(main)

        tap(view, "真实姓名")
        val name = main.fragment<NameEditFragment>().requireView()
        name.findViewById<EditText>(R.id.etName).setText("王小明")
        assertEquals("用户姓名更新成功～", toastAfter { click(name.findViewById(R.id.tvSave)) })
        closed<NameEditFragment>(main)

        tap(view, "性别")
        tap(main.fragment<SimpleMoreDialog>().requireView(), "女")
        // The gender choice takes effect at once. The app's user in UserManager is polled until
        // the gender is 2.
        AppDriver.await("the gender") { UserManager.getInstance().user?.takeIf { it.gender == 2 } }

        // the date picker opens at 1990-01-01; the user turns the year and month wheels
        tap(view, "生日")
        val picker = AppDriver.await("the date picker") { ShadowDialog.getLatestDialog() as? android.app.AlertDialog }
        val wheels = numberPickers(picker.window!!.decorView)
        // Only the year and the month are turned. The day stays where the picker opened, as the
        // formatted date checked later shows.
        turn(wheels[0], 2012)
        turn(wheels[1], 6)
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        AppDriver.await("the birthday") { UserManager.getInstance().user?.takeIf { it.birthday != 0L } }

        tap(view, "所在地区")
        // Places 1, 0 and 1 pick the second province, its first city and its second area.
        pickRegion(main, 1, 0, 1)
        AppDriver.await("the region") { UserManager.getInstance().user?.takeIf { it.location != 0 } }

        val rows = view.findViewById<RecyclerView>(R.id.rvSimple)
        // The stage and tags row is far down the list, so the list is scrolled until that row is
        // bound and its text can be tapped.
        rows.scrollToPosition(8)
        tap(view, "学习阶段及兴趣标签")
        tap(main.fragment<SimpleMoreDialog>().requireView(), "学习阶段")
        tap(main.fragment<GradeFragment>().requireView(), "三年级")
        AppDriver.await("the grade") { UserManager.getInstance().user?.takeIf { it.learningPhase == 3 } }
        closed<GradeFragment>(main)

        // The list is scrolled again before the second tap, so the row is on screen.
        rows.scrollToPosition(8)
        tap(view, "学习阶段及兴趣标签")
        tap(main.fragment<SimpleMoreDialog>().requireView(), "兴趣标签")
        val labels = main.fragment<InterestedCourseFragment>().requireView()
        // Two labels are selected before saving, and they come back from the server as ids 2 and
        // 3.
        tap(labels, "语文")
        tap(labels, "数学")
        assertEquals("兴趣标签保存成功~", toastAfter { click(labels.findViewById(R.id.tvSave)) })
        closed<InterestedCourseFragment>(main)

        // The values are read from the server rather than from the app's copy, so the check covers
        // what each screen actually saved.
        val saved = runBlocking { (ProfileDataSource().getUserInfo(user.id) as ResponseAction.Success).data as UserBean }
        assertEquals(listOf("王小明", "小明同学", 2, 310104, 3, listOf(2L, 3L)),
            listOf(saved.name, saved.nick, saved.gender, saved.location, saved.learningPhase, saved.interested))
        assertEquals("2012年06月01日", com.valberix.project.utils.TimeUtils.getFormatDate(saved.birthday, "yyyy年MM月dd日"))
        // Back at the top of the list, every saved value must also show in the rows.
        rows.scrollToPosition(0)
        AppDriver.await("the rows shown back") {
            AppDriver.texts(view).takeIf { it.containsAll(listOf("小明同学", "王小明", "女", "2012年06月01日", "上海市上海市徐汇区")) }
        }

        click(view.findViewById(R.id.ivLeft))
        val header = rows(main.fragment<ProfileFragment>().requireView().findViewById(R.id.rvProfile))[0]
        // The profile header shows the nick first, then the stage and grade.
        assertEquals(listOf("小明同学", "小学 三年级"), AppDriver.texts(header).take(2))
    }

    @Test
    fun anAvatarFromThePickerIsCompressedUploadedAndShownAndATooLargeOneRefused() {
        val app = RuntimeEnvironment.getApplication()
        // Camera and storage permissions are granted before the avatar row is used.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        AppDriver.logIn("13915000017")
        val main = openApp()
        val files = openStudentFiles(main)
        val list = files.requireView().findViewById<RecyclerView>(R.id.rvSimple)

        // a noisy 1600 x 1200 photo: as PNG it passes 5 MB, as JPEG it does not
        val photo = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888)
        val random = Random(1)
        // Only every fourth pixel in each direction gets a random colour. The fixed seed makes the
        // file sizes repeat from run to run, so the size check below holds.
        for (y in 0 until 1200 step 4) for (x in 0 until 1600 step 4) photo.setPixel(x, y, random.nextInt() or 0xff000000.toInt())
        val large = File(app.cacheDir, "large.png").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val jpeg = File(app.cacheDir, "photo.jpg").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        // Both cases depend on this: the PNG is over the 5 MB limit and the JPEG under it.
        assertTrue(large.length() > 5 * 1024 * 1024 && jpeg.length() < 5 * 1024 * 1024)

        fun pick(file: File) {
            click(rows(list)[0])
            tap(main.fragment<SimpleMoreDialog>().requireView(), "从相册选择")
            // The app starts the picker for a result. The result is handed back with the file's
            // URI, as if the user had chosen it.
            val request = AppDriver.await("the picker") { shadowOf(main).nextStartedActivityForResult }
            assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
            shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        assertEquals("选择的图片最大不能超过5M哦~", toastAfter { pick(large) })
        pick(jpeg)
        // After the upload, the user's image becomes a server URL under the avatars path.
        val url = AppDriver.await("the uploaded avatar") { UserManager.getInstance().user?.image?.takeIf { "/static/avatars/" in it } }
        // what reached the server is the compressed copy
        assertTrue(URL(url).readBytes().size < jpeg.length())
        // The row's bound value may have something appended to the URL, so it is checked with
        // startsWith.
        AppDriver.await("the avatar row") { DataBindingUtil.getBinding<ItemStudentFileHeadBinding>(rows(list)[0])?.file?.value?.takeIf { it.startsWith(url) } }

        click(files.requireView().findViewById(R.id.ivLeft))
        val header = rows(main.fragment<ProfileFragment>().requireView().findViewById(R.id.rvProfile))[0]
        // The profile header's binding shows the same uploaded image.
        assertTrue(DataBindingUtil.getBinding<ItemProfileHeaderBinding>(header)!!.user!!.img.startsWith(url))
    }

    // ---- helpers ----

    /** Starts the app as a user who is not new, from its splash, and opens the user centre tab. */
    private fun openApp(): MainActivity {
        // The method returns only once the profile fragment is shown, so callers can tap inside it
        // at once.
        val main = AppDriver.startApp(closeUpdate = true)
        click(main.findViewById(R.id.item_user_center))
        main.fragment<ProfileFragment>()
        return main
    }

    private fun openStudentFiles(main: MainActivity): StudentFilesFragment {
        // The header is the first row of the profile list. It is awaited because the rows are
        // bound after the tab opens.
        click(AppDriver.await("the header") { rows(main.fragment<ProfileFragment>().requireView().findViewById(R.id.rvProfile)).firstOrNull() })
        return main.fragment()
    }

    private fun openAddresses(main: MainActivity): MainActivity {
        // The addresses are reached from the student files screen.
        tap(openStudentFiles(main).requireView(), "我的收货地址")
        main.fragment<AddressListFragment>()
        return main
    }

    /**
     * region holds one picker place per page. It is picked after the text fields are filled and
     * before the save.
     */
    private fun addAddress(main: MainActivity, name: String, phone: String, street: String, vararg region: Int) {
        click(main.fragment<AddressListFragment>().requireView().findViewById(R.id.llCreateAddress))
        val form = main.fragment<AddressFragment>().requireView()
        form.findViewById<EditText>(R.id.etName).setText(name)
        form.findViewById<EditText>(R.id.etPhone).setText(phone)
        form.findViewById<EditText>(R.id.etAddress).setText(street)
        click(form.findViewById(R.id.tvArea))
        pickRegion(main, *region)
        click(form.findViewById(R.id.tvSave))
        closed<AddressFragment>(main)
    }

    /** Waits until no [T] is on the screen (screens below one that is open count as resumed). */
    private inline fun <reified T : androidx.fragment.app.Fragment> closed(main: MainActivity) = AppDriver.await("${T::class.java.simpleName} closed") {
        // takeIf turns false into null, which keeps the await waiting.
        AppDriver.allFragments(main.supportFragmentManager.fragments).none { it is T && it.isResumed }.takeIf { it }
    }

    /** Picks a province, a city and an area by their places in the region picker's lists, then confirms. */
    private fun pickRegion(main: MainActivity, vararg places: Int) {
        val picker = main.fragment<AddressPickerDialog>().requireView()
        val pager = picker.findViewById<ViewPager>(R.id.vpAddress)
        places.forEachIndexed { page, place ->
            val list = AppDriver.await("region list $page") { pager.adapter?.takeIf { it.count > page }?.instantiateItem(pager, page) as RecyclerView? }
            // The list is measured and laid out by hand at a fixed size, so its rows exist as
            // children to be clicked.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            click(rows(list)[place])
        }
        click(picker.findViewById(R.id.tvConfirm))
    }

    /**
     * Among the CouponFragment pages, the one with status argument 1 is the unused tab.
     */
    private fun unusedTab(main: MainActivity): CouponFragment = AppDriver.await("the unused tab") {
        AppDriver.allFragments(main.supportFragmentManager.fragments).filterIsInstance<CouponFragment>()
            .firstOrNull { it.isResumed && it.arguments?.getInt("ARGUMENT_STATUS") == 1 }
    }

    /**
     * The cast holds only for a successful fetch; any other result fails the test.
     */
    private fun addresses(user: UserBean): List<AddressBean> = runBlocking {
        @Suppress("UNCHECKED_CAST")
        ((AddressDataSource().fetchAddresses(user.id) as ResponseAction.Success).data as Flavor.Collection<AddressBean>).list
    }

    private fun unreadCounts(user: UserBean): List<*> = runBlocking {
        (ProfileDataSource().fetchNotificationStatus(user.id) as ResponseAction.Success).data as List<*>
    }

    /**
     * Unlike OrdersDriver.rows, this returns at once, even when the list is empty.
     */
    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    private fun texts(list: RecyclerView): List<List<String>> = rows(list).map { AppDriver.texts(it) }

    private fun toastAfter(action: () -> Unit): String {
        // Toasts are counted before the action, so a repeat of the same text still counts as a new
        // toast.
        val shown = ShadowToast.shownToastCount()
        action()
        return AppDriver.await("a toast") { ShadowToast.getTextOfLatestToast().takeIf { ShadowToast.shownToastCount() > shown } }
    }

    /**
     * Walks the whole view tree depth first and collects the pickers in child order.
     */
    private fun numberPickers(view: View): List<NumberPicker> = when (view) {
        is NumberPicker -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { numberPickers(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Turns a wheel to [value] as a swipe does: the value changes and the picker's listener hears of it. */
    private fun turn(wheel: NumberPicker, value: Int) {
        val old = wheel.value
        wheel.value = value
        // Setting value does not notify the listener. The private listener field is therefore read
        // by reflection and called with the old and new values.
        val listener = NumberPicker::class.java.getDeclaredField("mOnValueChangeListener").apply { isAccessible = true }
        (listener.get(wheel) as NumberPicker.OnValueChangeListener).onValueChange(wheel, old, value)
    }
}

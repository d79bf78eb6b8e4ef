/*
 * Loads province, city and area lists from three asset JSON files, indexes each level by code
 * string, and drives a three-tab picker where each AddressTab holds candidates and the picked
 * entry. prepareAddress (or getCompleteAddress, which calls it lazily) must run first; it leaves a
 * single province tab. Picking on tab 0 rebuilds from the provinces and appends that province's
 * cities, tab 1 appends areas for the remembered province and the picked city, and each pick sends
 * a message naming the next tab. getCompleteAddress resolves a six-digit code through the three
 * maps.
 */
package com.valberix.project.profile.address

import android.content.Context
import com.sj.arch.app.sendMessage
import com.sj.arch.gson.JsonUtils

class AddressDataManager : IAddressManager {

    // 省
    private var provinceList: List<AddressData> = listOf()
    // 市
    private var cityList: List<List<AddressData>> = listOf()
    // 镇
    private var areaList: List<List<List<AddressData>>> = listOf()
    /**
     * Saved by tab-0 picks so tab-1 picks can index areaList.
     */
    private var provincePosition: Int = 0
    /**
     * Keyed by code.toString(); a duplicate code keeps the last entry read.
     */
    private val provinceMap: HashMap<String, AddressData> = HashMap()
    private val cityMap: HashMap<String, AddressData> = HashMap()
    private val areaMap: HashMap<String, AddressData> = HashMap()
    /**
     * List index equals tab index; holds one to three tabs.
     */
    private val mAddressTabs = mutableListOf<AddressTab>()

    override fun prepareAddress(context: Context) {
        // 遍例处理文件
        val province_json =
            context.assets.open("province.json").bufferedReader().use { it.readText() }
        val city_json = context.assets.open("city.json").bufferedReader().use { it.readText() }
        val area_json = context.assets.open("area.json").bufferedReader().use { it.readText() }

        provinceList = JsonUtils.toList(province_json, AddressData::class.java)
        cityList = JsonUtils.toNestedList(city_json, AddressData::class.java)
        areaList = JsonUtils.toThreeNestedList(area_json, AddressData::class.java)

        provinceList.forEach {
            provinceMap[it.code.toString()] = it
        }
        cityList.forEach { list ->
            list.forEach {
                cityMap[it.code.toString()] = it
            }
        }
        areaList.forEach { list ->
            list.forEach { items ->
                items.forEach {
                    areaMap[it.code.toString()] = it
                }
            }
        }

        // Resets the picker to a lone province tab, discarding earlier picks.
        initAddressTab()
    }


    override fun getAddressTabs(): List<AddressTab> {
        return mAddressTabs
    }

    /**
     * 获取地址，并通过EventBus发送出去。
     * 初始化，此时是获取省份的地址。
     * 点击tab0，获取对应省份的城市地址。
     * 点击tab1，获取对应城市的区域地址。
     * 点击tab2, 点亮地址
     */
    override fun pickAddress(tabIndex: Int, position: Int) {
        // Returns only when data is unprepared and the tab does not exist yet; otherwise it
        // continues, and an out-of-range position throws during list indexing.
        if (!isAddressDataPrepared() && mAddressTabs.size <= tabIndex) return
        when (tabIndex) {
            0 -> {
                // Dropping city and area tabs ensures a new province never keeps stale lower
                // levels.
                initAddressTab()
                provincePosition = position
                mAddressTabs.add(
                    AddressTab(
                        null,
                        cityList[position].toMutableList()
                    )
                )
            }
            // Here position is the city index within the province saved at provincePosition.
            1 -> {
                // 删除第三项
                if (mAddressTabs.size == 3) {
                    mAddressTabs.removeAt(2)
                }
                mAddressTabs.add(
                    AddressTab(
                        null,
                        areaList[provincePosition][position].toMutableList()
                    )
                )
            }
        }

        // Tab 2 has no branch, so it only records the picked area on the existing third tab.
        mAddressTabs[tabIndex].addressData = mAddressTabs[tabIndex].addresses[position]
        // Payload is the next tab: 0 sends 1, 1 sends 2, 2 stays 2.
        sendMessage(
            "MESSAGE_ADDRESS_PICKER",
            if (tabIndex < 2) {
                tabIndex + 1
            } else {
                2
            }
        )
    }

    override fun isAddressSelectable(): Boolean {
        // True only after an area is picked on the third tab.
        return mAddressTabs.size == 3 && mAddressTabs[2].addressData != null
    }

    /**
     * 根据完整地址的code转为中文。
     * 如果地址数据尚未准备，会先进行地址的初始化。
     */
    override fun getCompleteAddress(context: Context, code: Int): String {
        if (!isAddressDataPrepared()) {
            prepareAddress(context)
        }
        val codeStr = code.toString()
        // Any other length returns "", as do codes whose Int form lost leading zeros.
        if (codeStr.length == 6) {
            // For 123456 the keys are "12", "1234" and "123456".
            val provinceCode = codeStr.substring(0, 2)
            val cityCode = codeStr.substring(0, 4)
            val provinceData = provinceMap[provinceCode]
            val cityData = cityMap[cityCode]
            val areaData = areaMap[codeStr]
            // If any level is missing, the result is "".
            if (provinceData != null && cityData != null && areaData != null) {
                return "${provinceData.name}${cityData.name}${areaData.name}"
            }
        }
        return ""
    }

    override fun isAddressDataPrepared(): Boolean {
        // True only when all six collections are non-empty.
        return cityList.isNotEmpty() && provinceList.isNotEmpty() &&
                areaList.isNotEmpty() && provinceMap.isNotEmpty() && cityMap.isNotEmpty()
                && areaMap.isNotEmpty()
    }

    /**
     * 初始化
     */
    private fun initAddressTab() {
        if (mAddressTabs.isNotEmpty()) {
            mAddressTabs.clear()
        }
        mAddressTabs.add(
            AddressTab(
                null,
                provinceList.toMutableList()
            )
        )
    }
}

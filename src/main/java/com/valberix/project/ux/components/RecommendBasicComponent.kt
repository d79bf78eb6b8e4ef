/*
 * Fills the header rows of a recommendation list: an advertisement carousel with a page indicator,
 * a two-column teacher grid with intro-audio play toggles, and a two-cell tappable box.
 * bindBasicV2 either walks the given pairs and registers a separate head for each non-empty
 * advertise, teacher or box entry, in list order, or falls back to bindBasic, which registers one
 * head combining ads and teachers. Each head layout is filled inside a callback handed to
 * bindHead. Both teacher grids reuse one shared adapter, and a completion listener added to the
 * host's music manager redraws it. The last carousel page listener is remembered so the next
 * carousel bind removes it before adding its own.
 */
package com.valberix.project.ux.components

import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.facebook.drawee.view.SimpleDraweeView
import com.sj.arch.app.easyadapter.DataBindingAdapter
import com.sj.arch.app.easyadapter.createDataBingAdapter
import com.sj.arch.app.easyadapter.onBind
import com.sj.arch.app.fragmentation.FragmentBase
import com.valberix.project.R
import com.valberix.project.backend.beans.AdvertiseBean
import com.valberix.project.backend.beans.AdvertiseBeanV2
import com.valberix.project.backend.beans.AdvertiseBoxBean
import com.valberix.project.backend.beans.AdvertiseBoxCellBean
import com.valberix.project.backend.beans.RecommendTeacherV2
import com.valberix.project.backend.beans.TeacherBean
import com.valberix.project.databinding.ItemRecommendHeadBinding
import com.valberix.project.databinding.ItemRecommendHeadV2Binding
import com.valberix.project.databinding.ItemRecommendTeacherBinding
import com.valberix.project.databinding.MainBatteryLayoutBinding
import com.valberix.project.databinding.RecommendTeacherBinding
import com.valberix.project.media.image.FrescoLoader
import com.valberix.project.media.music.OnCompletionListener
import com.valberix.project.router.blackBoard
import com.valberix.project.router.activityHost
import com.valberix.project.router.knowSkl
import com.valberix.project.router.parseUri
import com.valberix.project.router.startTeacherDetail
import com.valberix.project.ux.adapters.AdvertisePageAdapter
import com.valberix.project.ux.components.viewflow.transformers.ScaleTransformer
import com.valberix.project.ux.decorations.GridSpaceDecoration
import com.valberix.project.ux.extensions.dpToPx
import com.valberix.project.ux.extensions.throttleClick

/**
 * maxDisplayCount caps the teacher grid: with a cap of 6, a list of 10 teachers shows the first 6,
 * and a list of 3 shows all 3.
 */
class RecommendBasicComponent(private val maxDisplayCount: Int) {

    /**
     * Shared by both teacher grids; each bind calls onBind on it with fresh items and sets it on
     * that grid's RecyclerView, so the grid bound last is the one it drives.
     */
    private val mTeacherAdapter = createDataBingAdapter()

    /**
     * Holds the listener most recently added by either carousel bind, so the next bind can remove
     * it instead of stacking another one.
     */
    private var mAdvertisePageListener: ViewPager.OnPageChangeListener? = null

    private val mCompletionListener = object : OnCompletionListener {
        override fun onCompletion() {
            // Rebinding every cell makes each play icon re-read isPlayingAudio, so the icons
            // follow the music manager's state when it reports completion.
            mTeacherAdapter.notifyDataSetChanged()
        }
    }

    fun bindBasic(fragmentBase: FragmentBase, adapter: DataBindingAdapter, advertiseList: List<AdvertiseBean>, teachers: List<TeacherBean>) {
        // Advertisements are bound every time, while the teacher grid in the same head is bound
        // only when the teacher list is non-empty.
        adapter.bindHead(R.layout.item_recommend_head, {
            bindAdvertises(fragmentBase, it, advertiseList)

            if (teachers.isNotEmpty()) {
                bindRecommendTeachers(fragmentBase, it, teachers)
            }
        }, viewDataType = *arrayOf(Any()))
    }

    fun bindBasicV2(fragmentBase: FragmentBase, adapter: DataBindingAdapter, datas: List<Pair<Parcelable, Int>>, advertiseList: List<AdvertiseBean>, teachers: List<TeacherBean>, isSelect: Boolean) {
        // isSelect picks the per-entry V2 heads; otherwise the single combined head from bindBasic
        // is used.
        if (isSelect) {
            // Each pair's first value is checked against the three bean types, so an entry adds at
            // most one head, and heads appear in the order of datas.
            datas.forEach { data ->
                val advertise = data.first
                // Entries whose data list is empty add no head at all.
                if (advertise is AdvertiseBeanV2 && advertise.data.isNotEmpty()) {
                    adapter.bindHead(R.layout.item_recommend_head_v2, {
                        bindAdvertisesV2(fragmentBase, it, advertise.data)
                    }, viewDataType = *arrayOf(Any()))
                }
                val teacher = data.first
                if (teacher is RecommendTeacherV2 && teacher.data.isNotEmpty()) {
                    adapter.bindHead(R.layout.recommend_teacher, {
                        bindRecommendTeachersV2(fragmentBase, it, teacher.data)
                    }, viewDataType = *arrayOf(Any()))
                }
                val advertiseBoxBean = if (advertise is AdvertiseBoxBean) {
                    advertise
                } else null
                if (advertiseBoxBean != null && advertiseBoxBean.data.isNotEmpty()) {
                    // Box clicks are wired in the second callback, and only when the binding is a
                    // MainBatteryLayoutBinding.
                    adapter.bindHead(R.layout.main_battery_layout, null, { viewDataBinding, _, _ ->
                        if (viewDataBinding is MainBatteryLayoutBinding) {
                            batteryBoxClick(viewDataBinding, advertiseBoxBean.data, fragmentBase)
                        }
                    }, viewDataType = *arrayOf(Any()))
                }
            }
        } else {
            bindBasic(fragmentBase, adapter, advertiseList, teachers)
        }
    }

    /**
     * The first cell routes its url through knowSkl and the second through blackBoard; a cell with
     * an empty url does nothing on tap.
     */
    private fun batteryBoxClick(viewDataBinding: MainBatteryLayoutBinding, boxBean: List<AdvertiseBoxCellBean>, fragmentBase: FragmentBase) {
        viewDataBinding.llOne.throttleClick {
            // Index 0 exists because the caller only binds this box when its list is non-empty.
            if (!TextUtils.isEmpty(boxBean[0].url))
                fragmentBase.knowSkl(boxBean[0].url)
        }

        viewDataBinding.llTwo.throttleClick {
            // getOrNull is used because the list may hold a single cell, which leaves the second
            // cell with no action.
            val cell = boxBean.getOrNull(1)
            if (cell != null && !TextUtils.isEmpty(cell.url))
                fragmentBase.blackBoard(cell.url)
        }
    }


    private fun bindRecommendTeachers(fragmentBase: FragmentBase, dataBinding: ViewDataBinding, teachers: List<TeacherBean>) {
        val musicManager = fragmentBase.activityHost?.musicManager
        // The listener is added before the binding type is checked, so it is registered even when
        // the grid is not configured.
        musicManager?.addListener(mCompletionListener)
        when (dataBinding) {
            is ItemRecommendHeadBinding -> {
                val gridLayoutManager = GridLayoutManager(dataBinding.root.context, 2)
                // Adding the decoration only when none exists keeps repeated binds of the same
                // RecyclerView from piling up spacing.
                if (dataBinding.rvTeachers.itemDecorationCount == 0)
                    dataBinding.rvTeachers.addItemDecoration(GridSpaceDecoration().setColumnCount(2).setLeftRightSpace(dpToPx(5)).setTopSpace(dpToPx(10)))
                dataBinding.rvTeachers.layoutManager = gridLayoutManager
                // The items are the first min(maxDisplayCount, size) teachers; with a cap of 4 and
                // 2 teachers, subList(0, 2) gives both with no index error.
                mTeacherAdapter.onBind {
                    bindData(R.layout.item_recommend_teacher, onBind = { _dataBinding, _, data ->
                        _dataBinding.root.throttleClick { fragmentBase.startTeacherDetail(data.id) }
                        when (_dataBinding) {
                            is ItemRecommendTeacherBinding -> {
                                _dataBinding.teacherBean = data
                                // The audio key joins the binding's hashCode with the teacher id,
                                // for example 12345 and 7 giving "123457"; play uses the same key,
                                // so the icon reflects what that exact cell started.
                                _dataBinding.ivPlay.isSelected = musicManager?.isPlayingAudio("${_dataBinding.hashCode()}${data.id}") ?: false
                                showAudio(_dataBinding.sdAudio, _dataBinding.ivPlay.isSelected)
                                _dataBinding.ivPlay.throttleClick {
                                    // The icon flips right away, before play is called with the
                                    // key and intro audio.
                                    _dataBinding.ivPlay.isSelected = !_dataBinding.ivPlay.isSelected
                                    showAudio(_dataBinding.sdAudio, _dataBinding.ivPlay.isSelected)
                                    musicManager?.play("${_dataBinding.hashCode()}${data.id}", data.introAudio)
                                }
                            }
                        }
                    }, items = *teachers.subList(0, Math.min(maxDisplayCount, teachers.size)).toTypedArray())
                }
                dataBinding.rvTeachers.adapter = mTeacherAdapter
            }
        }
    }

    /**
     * The binding must be an ItemRecommendHeadBinding; the cast is made without a check.
     */
    private fun bindAdvertises(fragmentBase: FragmentBase, viewDataBinding: ViewDataBinding?, advertises: List<AdvertiseBean>) {
        val dataBinding = viewDataBinding as ItemRecommendHeadBinding
        dataBinding.ivpAdvertise.setSpace(0.09f)
        // The indicator shows one dot per advertisement.
        dataBinding.vpIndicator.setCount(advertises.size)
        mAdvertisePageListener?.let { dataBinding.ivpAdvertise.removeOnPageChangeListener(it) }
        dataBinding.ivpAdvertise.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) = Unit

            override fun onPageSelected(position: Int) {
                // The modulo maps the pager position onto the indicator: with 3 ads, position 7
                // selects dot 1.
                dataBinding.vpIndicator.setSelected(position % advertises.size)
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) = Unit
        }.also { mAdvertisePageListener = it })
        dataBinding.ivpAdvertise.setPageTransformer(false, ScaleTransformer(0.92f))
        // A tapped ad with an empty url is ignored; otherwise its url is parsed into a Uri and
        // handed to parseUri for routing.
        dataBinding.ivpAdvertise.adapter = AdvertisePageAdapter(advertises) {
            if (!TextUtils.isEmpty(it.url)) {
                val uri = Uri.parse(it.url)
                fragmentBase.parseUri(uri)
            }
        }
    }

    /**
     * The selected state loads gif_audio and the unselected state loads ic_audio, so the image
     * tracks ivPlay's selected flag.
     */
    internal fun showAudio(imageView: SimpleDraweeView, isSelected: Boolean) {
        if (isSelected) {
            FrescoLoader.load(imageView, R.drawable.gif_audio)
        } else {
            FrescoLoader.load(imageView, R.drawable.ic_audio)
        }
    }

    /**
     * Same flow as bindRecommendTeachers, but it expects a RecommendTeacherBinding and uses no top
     * spacing between rows.
     */
    private fun bindRecommendTeachersV2(fragmentBase: FragmentBase, dataBinding: ViewDataBinding, teachers: List<TeacherBean>) {
        val musicManager = fragmentBase.activityHost?.musicManager
        musicManager?.addListener(mCompletionListener)
        when (dataBinding) {
            is RecommendTeacherBinding -> {
                val gridLayoutManager = GridLayoutManager(dataBinding.root.context, 2)
                if (dataBinding.rvTeachers.itemDecorationCount == 0)
                    dataBinding.rvTeachers.addItemDecoration(GridSpaceDecoration().setColumnCount(2).setLeftRightSpace(dpToPx(5)).setTopSpace(dpToPx(0)))
                dataBinding.rvTeachers.layoutManager = gridLayoutManager
                mTeacherAdapter.onBind {
                    bindData(R.layout.item_recommend_teacher, onBind = { _dataBinding, _, data ->
                        _dataBinding.root.throttleClick { fragmentBase.startTeacherDetail(data.id) }
                        when (_dataBinding) {
                            is ItemRecommendTeacherBinding -> {
                                _dataBinding.teacherBean = data
                                _dataBinding.ivPlay.isSelected = musicManager?.isPlayingAudio("${_dataBinding.hashCode()}${data.id}") ?: false
                                showAudio(_dataBinding.sdAudio, _dataBinding.ivPlay.isSelected)
                                _dataBinding.ivPlay.throttleClick {
                                    _dataBinding.ivPlay.isSelected = !_dataBinding.ivPlay.isSelected
                                    showAudio(_dataBinding.sdAudio, _dataBinding.ivPlay.isSelected)
                                    musicManager?.play("${_dataBinding.hashCode()}${data.id}", data.introAudio)
                                }
                            }
                        }
                    }, items = *teachers.subList(0, Math.min(maxDisplayCount, teachers.size)).toTypedArray())
                }
                dataBinding.rvTeachers.adapter = mTeacherAdapter
            }
        }
    }

    /**
     * Same flow as bindAdvertises for the V2 head layout; it shares mAdvertisePageListener with
     * it, so whichever carousel was bound last supplies the listener removed next.
     */
    private fun bindAdvertisesV2(fragmentBase: FragmentBase, viewDataBinding: ViewDataBinding?, advertises: List<AdvertiseBean>) {
        val dataBinding = viewDataBinding as ItemRecommendHeadV2Binding
        dataBinding.ivpAdvertise.setSpace(0.09f)
        dataBinding.vpIndicator.setCount(advertises.size)
        mAdvertisePageListener?.let { dataBinding.ivpAdvertise.removeOnPageChangeListener(it) }
        dataBinding.ivpAdvertise.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) = Unit

            override fun onPageSelected(position: Int) {
                // As in the first carousel, the modulo keeps the selected dot within the ad count.
                dataBinding.vpIndicator.setSelected(position % advertises.size)
            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) = Unit
        }.also { mAdvertisePageListener = it })
        dataBinding.ivpAdvertise.setPageTransformer(false, ScaleTransformer(0.92f))
        dataBinding.ivpAdvertise.adapter = AdvertisePageAdapter(advertises) {
            if (!TextUtils.isEmpty(it.url)) {
                val uri = Uri.parse(it.url)
                fragmentBase.parseUri(uri)
            }
        }
    }
}

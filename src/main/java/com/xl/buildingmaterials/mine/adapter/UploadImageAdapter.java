/*
 * Manages a grid of picked images, or a single video slot, for upload, using item type 1 for an
 * image, -1 for the add-image button, 2 for a video and -2 for the add-video button. Tapping a
 * button item opens PictureSelector from the adapter's context, which must be an Activity, and the
 * result comes back to that Activity under REQUEST_IMAGE or REQUEST_VIDEO. getImagesUrl joins the
 * image urls into one string for submission.
 */
package com.xl.buildingmaterials.mine.adapter;

import android.app.Activity;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.xl.buildingmaterials.R;
import com.xl.buildingmaterials.bean.UploadImageBean;
import com.xl.buildingmaterials.utils.GlideEngine;
import com.xl.buildingmaterials.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class UploadImageAdapter extends BaseMultiItemQuickAdapter<UploadImageBean, BaseViewHolder> {

    /**
     * Request codes passed to forResult, so the host Activity can tell image picks from video
     * picks in its result callback.
     */
    public final static int REQUEST_IMAGE = 200;

    public final static int REQUEST_VIDEO = 201;

    /**
     * Caps the total item count, button included, so the button is dropped once the images alone
     * fill every slot.
     */
    private int maxImageCount = 8;

    public UploadImageAdapter() {
        this(8);
    }

    public UploadImageAdapter(int maxImageCount) {
        this.maxImageCount = maxImageCount;
        addItemType(1, R.layout.item_to_upload_image);
        addItemType(-1, R.layout.item_upload_image_button);
    }

    /**
     * Works like the constructor above but takes the image and button layouts from the caller; the
     * image layout must contain iv_image and fl_close, which convert looks up.
     */
    public UploadImageAdapter(int maxImageCount, int itemLayoutId, int buttonLayout) {
        this.maxImageCount = maxImageCount;
        addItemType(1, itemLayoutId);
        addItemType(-1, buttonLayout);
    }

    /**
     * Only type 1 items contribute, so urls a and b give a,b with the trailing comma cut off, and
     * a list with no images gives an empty string.
     */
    public String getImagesUrl() {
        StringBuffer sb = new StringBuffer();
        for (UploadImageBean uploadImageBean : getData()) {
            if (uploadImageBean.getItemType() == 1) {
                sb.append(uploadImageBean.getUrl());
                sb.append(",");
            }
        }
        return StringUtils.isEmpty(sb) ? "" : sb.substring(0, sb.length() - 1);
    }

    /**
     * Inserts before the last item, which is expected to be the add-image button. With a cap of 8,
     * starting from the button alone, the eighth image makes 9 items, so the trailing button is
     * removed and 8 images remain.
     */
    public void addImage(String url, LocalMedia localMedia) {
        addData(getItemCount() - 1, new UploadImageBean(1, url, localMedia));
        if (getItemCount() > maxImageCount) {
            remove(getItemCount() - 1);
        }
    }

    /**
     * Replaces whatever sits at position 0, the video slot, instead of adding a row.
     */
    public void addVideo(String url, LocalMedia localMedia) {
        setData(0, new UploadImageBean(2, url, localMedia));
    }

    @Override
    protected void convert(BaseViewHolder holder, UploadImageBean item) {
        switch (item.getItemType()) {
            case -1:
                holder.itemView.setOnClickListener(v -> openImagePhoto());
                break;
            case 1:
                GlideUtils.loadImage(getContext(), item.getUrl(), holder.getView(R.id.iv_image));
                // After the removal, the add-image button is appended again if the list no longer
                // ends with one, which is the case when a full grid had dropped it.
                holder.getView(R.id.fl_close).setOnClickListener(v -> {
                    remove(item);
                    if (getItem(getItemCount() - 1).getItemType() != -1) {
                        addData(new UploadImageBean(-1));
                    }
                });
                // The position is read at click time rather than bind time, so it stays correct
                // after earlier rows have been removed.
                holder.itemView.setOnClickListener(v -> previewImage(holder.getAdapterPosition()));
                break;
            case 2:
                GlideUtils.loadImage(getContext(), item.getUrl(), holder.getView(R.id.iv_image));
                // Closing the video puts the add-video placeholder back at position 0.
                holder.getView(R.id.fl_close).setOnClickListener(v -> setData(0, new UploadImageBean(-2)));
                holder.itemView.setOnClickListener(v -> previewVideo(item.getLocalMedia().getPath()));
                break;
            case -2:
                holder.itemView.setOnClickListener(v -> openVideoPhoto());
                break;
        }
    }


    /**
     * 图片预览
     *
     */
    private void previewImage(int position) {
        // Only items that carry a LocalMedia are previewed, and the tapped adapter position is
        // used as the starting index in that list.
        List<LocalMedia> images = new ArrayList<>();
        for (UploadImageBean bean : getData()) {
            if (bean.getLocalMedia() != null) {
                images.add(bean.getLocalMedia());
            }
        }
        PictureSelector.create((Activity) getContext())
                .themeStyle(R.style.picture_default_style) // 主题样式设置
                .isNotPreviewDownload(true) // 预览图片长按是否可以下载
                .loadImageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                .openExternalPreview(position, images);
    }

    /**
     * 预览视频
     *
     */
    private void previewVideo(String url) {
        PictureSelector.create((Activity) getContext())
                .externalPictureVideo(url);
    }

    /**
     * 打开图片
     */
    private void openImagePhoto() {
        // The selection cap passed here is the adapter's maxImageCount, not the number of free
        // slots left.
        PictureSelector.create((Activity) getContext())
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxImageCount)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 ture or false
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .cropWH(250, 250)// 裁剪宽高比，设置如果大于图片本身宽高则无效
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .isDragFrame(true)//是否可拖动裁剪框(固定)
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .forResult(REQUEST_IMAGE);
    }

    /**
     * 打开视频
     */
    private void openVideoPhoto() {
        // Exactly one video can be picked, matching the single video slot at position 0.
        PictureSelector.create((Activity) getContext())
                .openGallery(PictureMimeType.ofVideo())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)// 最大视频选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .forResult(REQUEST_VIDEO);
    }
}

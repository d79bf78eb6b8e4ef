package com.valberix.project.media.image

import com.zhihu.matisse.engine.ImageEngine

/**
 * The image engine handed to the photo picker (see ImageUtils.pickPhotoFromGallery).
 */
class GlideEngineV1 : ImageEngine

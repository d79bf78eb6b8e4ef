// Stand-in for Matisse's GlideEngine (com.zhihu.matisse.engine.impl): see ImageEngine.
package com.zhihu.matisse.engine.impl

import com.zhihu.matisse.engine.ImageEngine

class GlideEngine : ImageEngine

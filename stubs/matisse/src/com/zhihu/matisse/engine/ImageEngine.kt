// Stand-in for Matisse's ImageEngine (com.zhihu.matisse.engine): the stand-in picker is the system's
// own, which draws its own thumbnails, so an engine is only handed over.
package com.zhihu.matisse.engine

interface ImageEngine

// Stand-in for Matisse (com.zhihu.matisse, not served here): what loads thumbnails in Matisse's own
// grid. The system picker used here shows its own, so nothing is asked of an engine.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}

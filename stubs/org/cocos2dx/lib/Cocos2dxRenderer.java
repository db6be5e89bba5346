// Stand-in for the Cocos2d-x engine's Java side: the renderer of the native game. Draws nothing.
package org.cocos2dx.lib;

/**
 * Empty, unlike the Cocos2d-x class, which implements GLSurfaceView.Renderer.
 */
public class Cocos2dxRenderer {
}

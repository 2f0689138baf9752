/*
 * Handles clicks on the camera screen and in its effect and filter dialogs; the action number
 * fixed at construction decides the work. Effect buttons form three groups, each tracked by one
 * activity field: filterIndex for grids, effectIndex for mirrors and mirrorIndex for glitches,
 * with 0 meaning none. A tap on the active button clears the filter with applyFilter(null); any
 * other tap records the new value, updates the group's icons and hands a SimpleFilter built from a
 * fragment shader string to applyFilter. Other actions switch tabs, flip the camera, toggle the
 * torch, take a picture, open screens and build the filter dialog.
 */
package app.ui

import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Color
import android.media.MediaActionSound
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FilterAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog as FilterDialog
import views.ViewFinder
import com.garreza.cute.cam.R
import com.garreza.cute.cam.activity.CamaraSetting
import com.garreza.cute.cam.activity.CameraActivity
import com.garreza.cute.cam.activity.FullscreenActivity
import com.garreza.cute.cam.Utils.CameraSettings
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Hdr
import com.otaliastudios.cameraview.filter.SimpleFilter

// Click handler for the camera screen; the action selects which button was pressed.
class CameraControlListener(val activity: CameraActivity, val action: Int) : View.OnClickListener {
    /**
     * The clicked view is never read. Only the action passed at construction decides what happens,
     * so one instance must be created per button.
     */
    override fun onClick(view: View?) {
        // Any action number without its own branch, including negatives and anything above 28,
        // falls to else and builds the filter dialog, so an action number outside 0..28 opens that
        // dialog instead of doing nothing.
        when (action) {
            0 -> {
                // A new filter from the first entry of filters is set only when the camera is open
                // and a preview exists. The effect dialog is dismissed either way.
                if (activity.binding.cameraView.isOpened() && activity.binding.cameraView.getPreview() != null) {
                    // The index assumes filters holds at least one entry; an empty one throws here
                    // instead of leaving the filter as it is.
                    activity.binding.cameraView.setFilter(activity.filters[0].newInstance())
                }
                // effectDialog!! throws when no effect dialog was ever assigned, so action 0
                // belongs only on a view shown inside that dialog.
                activity.effectDialog!!.dismiss()
            }

            1 -> {
                // Grid effects share filterIndex, where 0 means none is active. Tapping the active
                // grid clears the filter and restores its normal icon, so each grid button
                // toggles.
                if (activity.filterIndex == 5) {
                    // Off path: the icon goes back, the filter is cleared, and filterIndex returns
                    // to 0 last, so the next tap on any grid sees 0 and turns its own effect on.
                    activity.effectBinding.Grid5.setImageResource(R.drawable.grid_5)
                    activity.applyFilter(null)
                    activity.filterIndex = 0
                } else {
                    activity.filterIndex = 5
                    // initGridIcons runs before the selected icon is set, so the selected icon is
                    // not overwritten afterwards.
                    activity.initGridIcons()

                    activity.effectBinding.Grid5.setImageResource(R.drawable.selected_grid_5)

                    // Camera frames arrive as an external OES texture, so this extension line has
                    // to come first in the source. vTextureCoord must match the varying name that
                    // the filter's vertex shader writes. uv.x 0.75 becomes (0.75 - 0.5) * 2 = 0.5,
                    // so each quarter shows the whole frame.
                    val fshader = """#extension GL_OES_EGL_image_external : require
// Four-screen special effects

precision highp float;
uniform samplerExternalOES inputTexture;
varying highp vec2 vTextureCoord;

void main() {
    vec2 uv = vTextureCoord;
    if (uv.x <= 0.5) {
        uv.x = uv.x * 2.0;
    } else {
        uv.x = (uv.x - 0.5) * 2.0;
    }
    if (uv.y <= 0.5) {
        uv.y = uv.y * 2.0;
    } else {
        uv.y = (uv.y - 0.5) * 2.0;
    }
    gl_FragColor = texture2D(inputTexture, fract(uv));
}
"""

                    // fract folds exact whole numbers back to 0: uv.x 0.5 becomes 1.0 and then
                    // 0.0, so the column on each quarter's right edge samples the frame's left
                    // edge, and likewise for y.
                    activity.applyFilter(SimpleFilter(fshader))
                }
            }

            2 -> {
                // Tapping grid 6 while another grid is active goes straight to the else branch:
                // filterIndex changes from, say, 5 to 6 and the new shader is applied with no
                // applyFilter(null) in between.
                if (activity.filterIndex == 6) {
                    activity.effectBinding.Grid6.setImageResource(R.drawable.grid_6)
                    activity.applyFilter(null)
                    activity.filterIndex = 0
                } else {
                    activity.filterIndex = 6
                    activity.initGridIcons()

                    activity.effectBinding.Grid6.setImageResource(R.drawable.selected_grid_6)

                    // Each outer x third is shifted by 1/3 so it reads from the middle third. For
                    // example, uv.x 0.1 samples at ≈ 0.433. For y, only the lower half is moved,
                    // by 0.40.
                    val fshader = """#extension GL_OES_EGL_image_external : require
// Six-screen special effects
precision highp float;
uniform samplerExternalOES inputTexture;
varying highp vec2 vTextureCoord;

void main() {
    highp vec2 uv = vTextureCoord;
    // Three screens left and right
    if (uv.x <= 1.0 / 3.0) {
        uv.x = (uv.x + 1.0 / 3.0);
    } else if (uv.x >= 2.0 / 3.0) {
        uv.x = (uv.x - 1.0 / 3.0);
    }
    // Two screens up and down Keep 0.25 ~ 0.75 sections

    if (uv.y <= 0.5) {
        uv.y = uv.y+0.40 ;
    } else {
        uv.y = uv.y ;
    }
    gl_FragColor = texture2D(inputTexture, uv);
}"""

                    // No fract is used because every shifted coordinate stays inside 0..1: x ends
                    // up in 1/3..2/3, and uv.y of at most 0.5 plus 0.40 gives at most 0.90, so
                    // uv.y 0.2 reads 0.6.
                    activity.applyFilter(SimpleFilter(fshader))
                }
            }

            // Mirror actions map to effectIndex as 3 to 1, 4 to 2, 5 to 3 and 6 to 4; each branch
            // tests and assigns its own value, so changing one number means changing both places.
            3 -> {
                // Mirror effects share effectIndex. Tapping the active one resets its icon, clears
                // the filter and returns the index to 0.
                if (activity.effectIndex == 1) {
                    activity.effectBinding.mirror1.setImageResource(R.drawable.mirror_1)
                    activity.applyFilter(null)
                    activity.effectIndex = 0
                } else {
                    // effectseekBar belongs only to the effectIndex 2 mirror, so every other mirror
                    // choice hides it.
                    activity.effectBinding.effectseekBar.setVisibility(View.GONE)

                    activity.effectIndex = 1
                    activity.initMirrorIcons()

                    // Each pixel finds how many frame steps it is in from the nearest edge, then
                    // rescales that ring to fill the whole frame. With repeat 2 and uv (0.3, 0.5):
                    // fiter (1, 2), riter (2, 2), minOffset 1, offset 0.25, scale 1/(1 - 0.5) = 2,
                    // so currentUV = (0.05, 0.25) * 2 = (0.1, 0.5). This gives nested copies of
                    // the picture.
                    val fshader = """#extension GL_OES_EGL_image_external : require
precision highp float;
uniform samplerExternalOES inputTexture;
varying highp vec2 vTextureCoord;

highp float repeat; // Number of screen repetitions

void main() {
repeat = 2.0;
    vec2 uv = vTextureCoord;
    // Reverse UV coordinates
    vec2 invertedUV = 1.0 - uv;
    // Calculate the uv value and offset after the number of repetitions
    vec2 fiter = floor(uv * repeat * 2.0);
    vec2 riter = floor(invertedUV * repeat * 2.0);
    vec2 iter = min(fiter, riter);
    float minOffset = min(iter.x, iter.y);
    // Offset value
    vec2 offset = (vec2(0.5, 0.5) / repeat) * minOffset;
    // The current actual offset value
    vec2 currenOffset = 1.0 / (vec2(1.0, 1.0) - offset * 2.0);
    // Calculate the current actual UV coordinates
    vec2 currentUV = (uv - offset) * currenOffset;

    gl_FragColor = texture2D(inputTexture, fract(currentUV));
}
"""

                    // Pixels in the outer band, below 0.25 or above 0.75 on either axis, get
                    // minOffset 0, offset 0 and scale 1, so they show the frame unchanged: uv
                    // (0.1, 0.5) reads (0.1, 0.5).
                    activity.applyFilter(SimpleFilter(fshader))
                    // The selected icon is set last, after initMirrorIcons and the shader, so
                    // nothing later in this tap replaces it.
                    activity.effectBinding.mirror1.setImageResource(R.drawable.selected_mirror_1)
                }
            }

            4 -> {
                if (activity.effectIndex == 2) {
                    activity.effectBinding.mirror2.setImageResource(R.drawable.mirror_2)
                    activity.applyFilter(null)
                    // When the two-level mirror is turned off, its extra panel is hidden along
                    // with the filter.
                    activity.effectBinding.effectseekBar.setVisibility(View.GONE)
                    activity.effectIndex = 0
                } else {
                    activity.initMirrorIcons()

                    activity.effectIndex = 2
                    activity.effectBinding.effectseekBar.setVisibility(View.VISIBLE)

                    // Same nested-frame math as the two-level mirror, with repeat 3. Each ring is
                    // 1/6 of the width, so uv.x 0.2 gives offset 1/6 and a scale of 1/(1 - 1/3) =
                    // 1.5.
                    val fshader = """#extension GL_OES_EGL_image_external : require
precision highp float;
uniform samplerExternalOES inputTexture;
varying highp vec2 vTextureCoord;

highp float repeat; // Number of screen repetitions

void main() {
repeat = 3.0;
    vec2 uv = vTextureCoord;
    // Reverse UV coordinates
    vec2 invertedUV = 1.0 - uv;
    // Calculate the uv value and offset after the number of repetitions
    vec2 fiter = floor(uv * repeat * 2.0);
    vec2 riter = floor(invertedUV * repeat * 2.0);
    vec2 iter = min(fiter, riter);
    float minOffset = min(iter.x, iter.y);
    // Offset value
    vec2 offset = (vec2(0.5, 0.5) / repeat) * minOffset;
    // The current actual offset value
    vec2 currenOffset = 1.0 / (vec2(1.0, 1.0) - offset * 2.0);
    // Calculate the current actual UV coordinates
    vec2 currentUV = (uv - offset) * currenOffset;

    gl_FragColor = texture2D(inputTexture, fract(currentUV));
}
"""
                    // The innermost ring, uv from 1/3 to 2/3, gets minOffset 2, offset 1/3 and
                    // scale 1/(1 - 2/3) = 3: uv (0.4, 0.5) reads ((0.4 - 1/3) * 3, (0.5 - 1/3) *
                    // 3) = (0.2, 0.5), giving three nested frames in all.
                    activity.applyFilter(SimpleFilter(fshader))
                    activity.effectBinding.mirror2.setImageResource(R.drawable.selected_mirror_2)
                }
            }

            5 -> {
                if (activity.effectIndex == 3) {
                    activity.effectBinding.mirror3.setImageResource(R.drawable.mirror_3)
                    activity.applyFilter(null)
                    activity.effectIndex = 0
                } else {
                    activity.effectBinding.effectseekBar.setVisibility(View.GONE)

                    activity.effectIndex = 3
                    activity.initMirrorIcons()

                    // The right half mirrors the left half. uv.x 0.8 samples at 0.2.
                    val fshader = """#extension GL_OES_EGL_image_external : require
precision mediump float;
varying highp vec2 vTextureCoord;

uniform samplerExternalOES inputTexture;

void main() {
    vec2 uv = vTextureCoord;
    if (uv.x > 0.5) {
        uv.x = 1.0 - uv.x;
    }
    gl_FragColor = texture2D(inputTexture, fract(uv));
}"""


                    // Both halves show the frame's left half, the right one flipped, so the
                    // picture is symmetric about the vertical centre line: uv.x 0.3 and 0.7 read
                    // the same texel.
                    activity.applyFilter(SimpleFilter(fshader))
                    activity.effectBinding.mirror3.setImageResource(R.drawable.selected_mirror_3)
                }
            }

            6 -> {
                if (activity.effectIndex == 4) {
                    activity.effectBinding.mirror4.setImageResource(R.drawable.mirror_4)
                    activity.applyFilter(null)

                    activity.effectIndex = 0
                } else {
                    activity.effectBinding.effectseekBar.setVisibility(View.GONE)
                    activity.effectIndex = 4
                    activity.initMirrorIcons()

                    // The lower half mirrors the upper half. uv.y 0.2 samples at 0.8.
                    val fshader = """#extension GL_OES_EGL_image_external : require
precision mediump float;
varying highp vec2 vTextureCoord;

uniform samplerExternalOES inputTexture;

void main() {
    vec2 uv = vTextureCoord;
    if (uv.y < 0.5) {
        uv.y = 1.0 - uv.y;
    }
    gl_FragColor = texture2D(inputTexture, fract(uv));
}
"""

                    // Here the flip applies below 0.5 where the x mirror used above 0.5, so rows
                    // at uv.y 0.3 and 0.7 both read 0.7 and the half from uv.y 0.5 upward fills
                    // both.
                    activity.applyFilter(SimpleFilter(fshader))
                    activity.effectBinding.mirror4.setImageResource(R.drawable.selected_mirror_4)
                }
            }

            // Glitch actions map to mirrorIndex as 7 to 1, 8 to 2, 9 to 3, 11 to 4, 13 to 5 and 14
            // to 6; actions 10 and 12 in between are the gallery and closing the effect dialog.
            7 -> {
                // Glitch effects share mirrorIndex, despite the name. Turning one off hides only
                // its own panel, because selecting any glitch already hid the others.
                if (activity.mirrorIndex == 1) {
                    activity.effectBinding.glitch1Img.setImageResource(R.drawable.glitch_1)
                    activity.effectBinding.glitch1Panel.setVisibility(View.GONE)
                    activity.applyFilter(null)
                    activity.mirrorIndex = 0
                } else {
                    activity.mirrorIndex = 1
                    // Only the panel of the chosen glitch stays visible. The other five are hidden
                    // so at most one glitch panel shows at a time.
                    activity.effectBinding.glitch1Panel.setVisibility(View.VISIBLE)

                    activity.effectBinding.glitch2Panel.setVisibility(View.GONE)
                    activity.effectBinding.glitch3Panel.setVisibility(View.GONE)
                    activity.effectBinding.glitch4Panel.setVisibility(View.GONE)
                    activity.effectBinding.glitch5Panel.setVisibility(View.GONE)
                    activity.effectBinding.glitch6Panel.setVisibility(View.GONE)


                    // scale 1.2 maps uv 0..1 onto about 0.1..0.93, which zooms in slightly around
                    // the centre. The red, green and blue channels are then read at offsets of
                    // -0.02, -0.015 and -0.01, and alpha comes from the unshifted sample.
                    val fshader = """#extension GL_OES_EGL_image_external : require
// Vibrato-like jitter effect

precision highp float;
varying vec2 vTextureCoord;
uniform samplerExternalOES inputTexture;

highp float scale;

void main()
{
scale = 1.2; 
    vec2 uv = vTextureCoord.xy;
    vec2 scaleCoordinate = vec2((scale - 1.0) * 0.5 + uv.x / scale ,
                                (scale - 1.0) * 0.5 + uv.y / scale);
    vec4 smoothColor = texture2D(inputTexture, scaleCoordinate);

    // 计算红色通道偏移值
    vec4 shiftRedColor = texture2D(inputTexture,
         scaleCoordinate + vec2(-0.1 * (scale - 1.0), - 0.1 *(scale - 1.0)));

    // 计算绿色通道偏移值
    vec4 shiftGreenColor = texture2D(inputTexture,
         scaleCoordinate + vec2(-0.075 * (scale - 1.0), - 0.075 *(scale - 1.0)));

    // 计算蓝色偏移值
    vec4 shiftBlueColor = texture2D(inputTexture,
         scaleCoordinate + vec2(-0.05 * (scale - 1.0), - 0.05 *(scale - 1.0)));

    vec3 resultColor = vec3(shiftRedColor.r, shiftGreenColor.g, shiftBlueColor.b);

    gl_FragColor = vec4(resultColor, smoothColor.a);
}"""

                    // At uv (0, 0) the base sample is at (0.1, 0.1) while red reads (0.08, 0.08),
                    // green (0.085, 0.085) and blue (0.09, 0.09), so the colour fringes run along
                    // the diagonal; raising scale widens both the zoom and the fringes, since
                    // every offset is multiplied by scale - 1.0.
                    activity.applyFilter(SimpleFilter(fshader))
                    // All six glitch icons are set on each selection, so only the chosen one keeps
                    // its selected drawable.
                    activity.effectBinding.glitch1Img.setImageResource(R.drawable.selected_glitch_1)
                    activity.effectBinding.glitch2Img.setImageResource(R.drawable.glitch_2)
                    activity.effectBinding.glitch3Img.setImageResource(R.drawable.glitch_3)
                    activity.effectBinding.glitch4Img.setImageResource(R.drawable.glitch_4)
                    activity.effectBinding.glitch5Img.setImageResource(R.drawable.glitch_5)
                    activity.effectBinding.glitch6Img.setImageResource(R.drawable.glitch_6)

                }
            }

            8 -> {
                if (activity.mirrorIndex == 2) {
                    activity.effectBinding.glitch2Img.setImageResource(R.drawable.glitch_2)
                    activity.effectBinding.glitch2Panel.setVisibility(View.GONE)
                    activity.applyFilter(null)
                    activity.mirrorIndex = 0
                } else {
                    activity.mirrorIndex = 2
                    activity.effectBinding.glitch2Panel.setVisibility(View.VISIBLE)

                    activity.effectBinding.glitch1Panel.setVisibility(View.GONE)
                    activity.effectBinding.glitch3Panel.setVisibility(View.GONE)
                    activity.effectBinding.glitch4Panel.setVisibility(View.GONE)
                    activity.effectBinding.glitch5Panel.setVisibility(View.GONE)
                    activity.effectBinding.glitch6Panel.setVisibility(View.GONE)


                    // The mix weight is 0.5 * (0.6 - fract(1.2)) = 0.5 * 0.4 = 0.2. The output is
                    // therefore 80% the original frame and 20% a copy scaled by 1/1.2 about the
                    // centre.
                    val fshader = """#extension GL_OES_EGL_image_external : require
//Imitation vibrato soul out of the filter
precision highp float;
varying vec2 vTextureCoord;
uniform samplerExternalOES inputTexture;

highp float scale;

void main() {
scale =1.2;     vec2 uv = vTextureCoord.xy;
     //Input texture
     vec4 sourceColor = texture2D(inputTexture, fract(uv));
     // Turn texture coordinate center into(0.0, 0.0)And then zoom
     vec2 center = vec2(0.5, 0.5);
     uv -= center;
     uv = uv / scale;
     uv += center;
     // Scale texture

     vec4 scaleColor = texture2D(inputTexture, fract(uv));
     // Linear blending

     gl_FragColor = mix(sourceColor, scaleColor, 0.5 * (0.6 - fract(scale)));
}"""

                    // The weight comes from fract(scale), not scale itself: 2.2 gives the same 0.2
                    // as 1.2, 1.6 gives 0 and shows only the source, and a fractional part above
                    // 0.6 makes the weight negative. With scale 1.2 the zoomed coordinate spans
                    // about 0.083 to 0.917, so fract never wraps it.
                    activity.applyFilter(SimpleFilter(fshader))
                    activity.effectBinding.glitch1Img.setImageResource(R.drawable.glitch_1)
                    activity.effectBinding.glitch2Img.setImageResource(R.drawable.selected_glitch_2)
                    activity.effectBinding.glitch3Img.setImageResource(R.drawable.glitch_3)
                    activity.effectBinding.glitch4Img.setImageResource(R.drawable.glitch_4)
                    activity.effectBinding.glitch5Img.setImageResource(R.drawable.glitch_5)
                    activity.effectBinding.glitch6Img.setImageResource(R.drawable.glitch_6)

                }
            }

            9 -> {
                if (activity.mirrorIndex == 3) {

                    activity.effectBinding.glitch3Img.setImageResource(R.drawable.glitch_3)
                    activity.effectBinding.glitch3Panel.setVisibility(View.GONE)
                    activity.applyFilter(null)
                    activity.mirrorIndex = 0
                } else {
                    activity.mirrorIndex = 3
                    activity.effectBinding.glitch3Panel.setVisibility(View.VISIBLE)

                    activity.effectBinding.glitch1Panel.setVisibility(View.GONE)
                    activity.effectBinding.glitch2Panel.setVisibility(View.GONE)
                    activity.effectBinding.glitch4Panel.setVisibility(View.GONE)
                    activity.effectBinding.glitch5Panel.setVisibility(View.GONE)
                    activity.effectBinding.glitch6Panel.setVisibility(View.GONE)

                    // This works on a virtual 50×50 grid. mosaicSize 0.3 makes each cell 0.3/50 =
                    // 0.006 of the texture. Pixels within 0.15 grid units of a cell centre take
                    // the centre's colour, and the rest keep their own, which leaves round dots.
                    val fshader = """#extension GL_OES_EGL_image_external : require
// Circular mosaic
precision highp float;
uniform samplerExternalOES inputTexture;
varying vec2 vTextureCoord;

highp float imageWidth;     // Picture width
highp float imageHeight;    // Picture height
highp float mosaicSize;

void main(void)
{
imageWidth = 50.0;
imageHeight = 50.0;
mosaicSize = 0.3;
    vec2 texSize = vec2(imageWidth, imageHeight);
    // Calculate the actual image position
    vec2 xy = vec2(vTextureCoord.x * texSize.x, vTextureCoord.y * texSize.y);
    // Calculate the center coordinates of a small mosaic
    vec2 mosaicCenter = vec2(floor(xy.x / mosaicSize) * mosaicSize + 0.5 * mosaicSize,
                         floor(xy.y / mosaicSize) * mosaicSize + 0.5 * mosaicSize);
    // Calculate the distance from the center
    vec2 delXY = mosaicCenter - xy;
    float delLength = length(delXY);
    // Converted back to texture coordinate system
    vec2 uvMosaic = vec2(mosaicCenter.x / texSize.x, mosaicCenter.y / texSize.y);

    vec4 color;
    if (delLength < 0.5 * mosaicSize) {
        color = texture2D(inputTexture, uvMosaic);
    } else {
        color = texture2D(inputTexture, vTextureCoord);
    }
    gl_FragColor = color;
}
"""

                    // Tracing uv (0.5, 0.5): xy is (25, 25) and floor(25 / 0.3) = 83, so the cell
                    // centre is 83 * 0.3 + 0.15 = 25.05 on each axis. The distance is about 0.071,
                    // under the 0.15 radius, so this pixel takes the centre's colour. The dot
                    // radius is always half a cell, so changing mosaicSize scales cells and dots
                    // together.
                    activity.applyFilter(SimpleFilter(fshader))
                    activity.effectBinding.glitch1Img.setImageResource(R.drawable.glitch_1)
                    activity.effectBinding.glitch2Img.setImageResource(R.drawable.glitch_2)
                    activity.effectBinding.glitch3Img.setImageResource(R.drawable.selected_glitch3)
                    activity.effectBinding.glitch4Img.setImageResource(R.drawable.glitch_4)
                    activity.effectBinding.glitch5Img.setImageResource(R.drawable.glitch_5)
                    activity.effectBinding.glitch6Img.setImageResource(R.drawable.glitch_6)
                }
            }

            10 -> {
                // With an empty downloadedPaths, the user gets a toast instead of an empty
                // fullscreen viewer.
                if (activity.downloadedPaths.isNotEmpty()) {
                    val intent = Intent(activity, FullscreenActivity::class.java)
                    // downloadedPaths has to be an ArrayList of strings for
                    // putStringArrayListExtra; it travels under imageList beside startPosition and
                    // from.
                    intent.putStringArrayListExtra("imageList", activity.downloadedPaths)
                    // The viewer opens at the first path in the list.
                    intent.putExtra("startPosition", 0)
                    intent.putExtra("from", "camera")
                    // The shared-element name falls back to "image_0" when foreground has none.
                    // The receiving screen has to use the same name for the transition to match
                    // up.
                    val option = ActivityOptions.makeSceneTransitionAnimation(
                        activity,
                        activity.binding.foreground,
                        ViewCompat.getTransitionName(activity.binding.foreground) ?: "image_0"
                    )
                    // The options bundle carries the shared-element transition from foreground;
                    // starting without it would open the viewer with the default animation.
                    activity.startActivity(intent, option.toBundle())
                } else {
                    Toast.makeText(activity, "No Image Found.", Toast.LENGTH_SHORT).show()
                }
            }

            11 -> {
                if (activity.mirrorIndex == 4) {
                    activity.effectBinding.glitch4Img.setImageResource(R.drawable.glitch_4)
                    activity.effectBinding.glitch4Panel.setVisibility(View.GONE)
                    activity.applyFilter(null)
                    activity.mirrorIndex = 0
                } else {
                    activity.mirrorIndex = 4
                    activity.effectBinding.glitch4Panel.setVisibility(View.VISIBLE)
                    activity.effectBinding.glitch1Panel.setVisibility(View.GONE)
                    activity.effectBinding.glitch2Panel.setVisibility(View.GONE)
                    activity.effectBinding.glitch3Panel.setVisibility(View.GONE)
                    activity.effectBinding.glitch5Panel.setVisibility(View.GONE)
                    activity.effectBinding.glitch6Panel.setVisibility(View.GONE)


                    // Pixels are grouped into hexagon cells with side mosaicSize. The grid columns
                    // are 1.5 * 0.003 = 0.0045 wide and the rows are 0.866 * 0.003 ≈ 0.0026 high.
                    // The parity of wx and wy decides which diagonal pair of cell corners are the
                    // candidate hexagon centres, and the nearer of the two supplies the colour.
                    val fshader = """#extension GL_OES_EGL_image_external : require
// Hexagon mosaic
precision highp float;
uniform samplerExternalOES inputTexture;
varying vec2 vTextureCoord;

 highp float mosaicSize;   // Mosaic size

void main (void)
{
mosaicSize = 0.003;
    float length = mosaicSize;
    float TR = 0.866025;
    float x = vTextureCoord.x;
    float y = vTextureCoord.y;
    int wx = int(x / 1.5 / length);
    int wy = int(y / TR / length);
    vec2 v1, v2, vn;
    if (wx/2 * 2 == wx) {
        if (wy/2 * 2 == wy) {
            v1 = vec2(length * 1.5 * float(wx), length * TR * float(wy));
            v2 = vec2(length * 1.5 * float(wx + 1), length * TR * float(wy + 1));
        } else {
            v1 = vec2(length * 1.5 * float(wx), length * TR * float(wy + 1));
            v2 = vec2(length * 1.5 * float(wx + 1), length * TR * float(wy));
        }
    } else {
        if (wy/2 * 2 == wy) {
            v1 = vec2(length * 1.5 * float(wx), length * TR * float(wy + 1));
            v2 = vec2(length * 1.5 * float(wx + 1), length * TR * float(wy));
        } else {
            v1 = vec2(length * 1.5 * float(wx), length * TR * float(wy));
            v2 = vec2(length * 1.5 * float(wx + 1), length * TR * float(wy + 1));
        }
    }
    float s1 = sqrt(pow(v1.x - x, 2.0) + pow(v1.y - y, 2.0));
    float s2 = sqrt(pow(v2.x - x, 2.0) + pow(v2.y - y, 2.0));
    if (s1 < s2) {
        vn = v1;
    } else {
        vn = v2;
    }
    vec4  color = texture2D(inputTexture, vn);
    gl_FragColor = color;
}"""

                    // Tracing uv (0.01, 0.01): wx = int(2.22) = 2 is even and wy = int(3.85) = 3
                    // is odd, so v1 ≈ (0.009, 0.0104) and v2 ≈ (0.0135, 0.0078). v1 lies about
                    // 0.0011 away against about 0.0041 for v2, so v1 supplies the colour. An exact
                    // tie picks v2 because the test is strict.
                    activity.applyFilter(SimpleFilter(fshader))
                    activity.effectBinding.glitch1Img.setImageResource(R.drawable.glitch_1)
                    activity.effectBinding.glitch2Img.setImageResource(R.drawable.glitch_2)
                    activity.effectBinding.glitch3Img.setImageResource(R.drawable.glitch_3)
                    activity.effectBinding.glitch4Img.setImageResource(R.drawable.selected_glitch_4)
                    activity.effectBinding.glitch5Img.setImageResource(R.drawable.glitch_5)
                    activity.effectBinding.glitch6Img.setImageResource(R.drawable.glitch_6)
                }
            }

            // Action 12 only closes the effect dialog; the active shader and all three indexes are
            // left as they are.
            12 -> activity.effectDialog!!.dismiss()

            13 -> if (activity.mirrorIndex == 5) {
                activity.effectBinding.glitch5Img.setImageResource(R.drawable.glitch_5)
                activity.effectBinding.glitch5Panel.setVisibility(View.GONE)
                activity.applyFilter(null)
                activity.mirrorIndex = 0
            } else {
                activity.mirrorIndex = 5
                activity.effectBinding.glitch5Panel.setVisibility(View.VISIBLE)
                activity.effectBinding.glitch1Panel.setVisibility(View.GONE)
                activity.effectBinding.glitch2Panel.setVisibility(View.GONE)
                activity.effectBinding.glitch3Panel.setVisibility(View.GONE)
                activity.effectBinding.glitch4Panel.setVisibility(View.GONE)
                activity.effectBinding.glitch6Panel.setVisibility(View.GONE)


                // dx = dy = 0.01 * 0.5 = 0.005, which gives 200 blocks across each axis. Every
                // pixel samples the lower-left corner of its block, and alpha is forced to 1.0.
                val fshader = """#extension GL_OES_EGL_image_external : require
precision highp float;
varying vec2 vTextureCoord;
highp float imageWidthFactor;
highp float imageHeightFactor;
uniform samplerExternalOES inputTexture;
highp float mosaicSize;
void main()
{
imageWidthFactor = 0.5;
imageHeightFactor = 0.5;
mosaicSize = 0.01;
    vec2 uv  = vTextureCoord.xy;
    float dx = mosaicSize * imageWidthFactor;
    float dy = mosaicSize * imageHeightFactor;
    vec2 coord = vec2(dx * floor(uv.x / dx), dy * floor(uv.y / dy));
    vec3 tc = texture2D(inputTexture, coord).xyz;
    gl_FragColor = vec4(tc, 1.0);
}
"""

                // Tracing uv.x 0.0123: floor(0.0123 / 0.005) = 2, so it samples x = 0.01, and
                // every pixel from 0.010 up to just under 0.015 reads that same texel. Each factor
                // multiplies mosaicSize for its own axis, so halving one halves that axis's
                // blocks.
                activity.applyFilter(SimpleFilter(fshader))
                activity.effectBinding.glitch1Img.setImageResource(R.drawable.glitch_1)
                activity.effectBinding.glitch2Img.setImageResource(R.drawable.glitch_2)
                activity.effectBinding.glitch3Img.setImageResource(R.drawable.glitch_3)
                activity.effectBinding.glitch4Img.setImageResource(R.drawable.glitch_4)
                activity.effectBinding.glitch5Img.setImageResource(R.drawable.selected_glitch_5)
                activity.effectBinding.glitch6Img.setImageResource(R.drawable.glitch_6)
            }

            14 -> if (activity.mirrorIndex == 6) {
                activity.effectBinding.glitch6Img.setImageResource(R.drawable.glitch_6)
                activity.effectBinding.glitch6Panel.setVisibility(View.GONE)
                activity.applyFilter(null)
                activity.mirrorIndex = 0
            } else {
                activity.mirrorIndex = 6
                activity.effectBinding.glitch6Panel.setVisibility(View.VISIBLE)
                activity.effectBinding.glitch1Panel.setVisibility(View.GONE)
                activity.effectBinding.glitch2Panel.setVisibility(View.GONE)
                activity.effectBinding.glitch3Panel.setVisibility(View.GONE)
                activity.effectBinding.glitch4Panel.setVisibility(View.GONE)
                activity.effectBinding.glitch5Panel.setVisibility(View.GONE)


                // This first picks the nearest hexagon centre, exactly as the hexagon mosaic does.
                // It then uses the angle from that centre to choose one of six sub-areas and
                // samples at that sub-area's reference point, so each hexagon shows several flat
                // patches.
                val fshader = """#extension GL_OES_EGL_image_external : require
// Triangle mosaic effect
precision highp float;
uniform samplerExternalOES inputTexture;
varying vec2 vTextureCoord;

// len Is the length of a hexagon
highp float mosaicSize;

void main (void){
mosaicSize = 0.003;
    const float TR = 0.866025;  // .5*(3)^.5
    const float PI6 = 0.523599; // PI/6

    float x = vTextureCoord.x;
    float y = vTextureCoord.y;

    // 1.5*len Is the length of the rectangular matrix，TR*len Is wide
    // Calculate the vertex coordinates of a rectangular matrix(0,0)(0,1)(1,0)(1,1)
    int wx = int(x/(1.5 * mosaicSize));
    int wy = int(y/(TR * mosaicSize));

    vec2 v1, v2, vn;

    // Determine which vertex of a rectangle，Upper half or lower half

    if (wx / 2 * 2 == wx) {
        if (wy/2 * 2 == wy) {
            v1 = vec2(mosaicSize * 1.5 * float(wx), mosaicSize * TR * float(wy));
            v2 = vec2(mosaicSize * 1.5 * float(wx + 1), mosaicSize * TR * float(wy + 1));
        } else {
            v1 = vec2(mosaicSize * 1.5 * float(wx), mosaicSize * TR * float(wy + 1));
            v2 = vec2(mosaicSize * 1.5 * float(wx + 1), mosaicSize * TR * float(wy));
        }
    } else {
        if (wy/2 * 2 == wy) {
            v1 = vec2(mosaicSize * 1.5 * float(wx), mosaicSize * TR * float(wy + 1));
            v2 = vec2(mosaicSize * 1.5 * float(wx+1), mosaicSize * TR * float(wy));
        } else {
            v1 = vec2(mosaicSize * 1.5 * float(wx), mosaicSize * TR * float(wy));
            v2 = vec2(mosaicSize * 1.5 * float(wx + 1), mosaicSize * TR * float(wy+1));
        }
    }
    // Calculate the distance between the reference point and the current texel
    float s1 = sqrt(pow(v1.x - x, 2.0) + pow(v1.y - y, 2.0));
    float s2 = sqrt(pow(v2.x - x, 2.0) + pow(v2.y - y, 2.0));
    // Choose a reference point with a small distance
    if (s1 < s2) {
        vn = v1;
    } else {
        vn = v2;
    }

    vec4 mid = texture2D(inputTexture, vn);
    float a = atan((x - vn.x)/(y - vn.y)); // 计算夹角
    // Calculate the coordinates of the center points of the six triangles，Will serve as a reference point

    vec2 area1 = vec2(vn.x, vn.y - mosaicSize * TR / 2.0);
    vec2 area2 = vec2(vn.x + mosaicSize / 2.0, vn.y - mosaicSize * TR / 2.0);
    vec2 area3 = vec2(vn.x + mosaicSize / 2.0, vn.y + mosaicSize * TR / 2.0);
    vec2 area4 = vec2(vn.x, vn.y + mosaicSize * TR / 2.0);
    vec2 area5 = vec2(vn.x - mosaicSize / 2.0, vn.y + mosaicSize * TR / 2.0);
    vec2 area6 = vec2(vn.x - mosaicSize / 2.0, vn.y - mosaicSize * TR / 2.0);

    // Determine which triangle is based on the included angle

    if (a >= PI6 && a < PI6 * 3.0) {
        vn = area1;
    } else if (a >= PI6 * 3.0 && a < PI6 * 5.0) {
        vn = area2;
    } else if ((a >= PI6 * 5.0 && a <= PI6 * 6.0) || (a < -PI6 * 5.0 && a > -PI6 * 6.0)) {
        vn = area3;
    } else if (a < -PI6 * 3.0 && a >= -PI6 * 5.0) {
        vn = area4;
    } else if(a <= -PI6 && a> -PI6 * 3.0) {
        vn = area5;
    } else if (a > -PI6 && a < PI6) {
        vn = area6;
    }

    vec4 color = texture2D(inputTexture, vn);
    gl_FragColor = color;
}

"""

                // Each area point sits mosaicSize / 2 = 0.0015 sideways and 0.003 * 0.866 / 2 ≈
                // 0.0013 up or down from vn, or straight above or below it for areas 1 and 4. When
                // a matches none of the ranges, vn keeps the hexagon centre chosen above.
                activity.applyFilter(SimpleFilter(fshader))
                activity.effectBinding.glitch1Img.setImageResource(R.drawable.glitch_1)
                activity.effectBinding.glitch2Img.setImageResource(R.drawable.glitch_2)
                activity.effectBinding.glitch3Img.setImageResource(R.drawable.glitch_3)
                activity.effectBinding.glitch4Img.setImageResource(R.drawable.glitch_4)
                activity.effectBinding.glitch5Img.setImageResource(R.drawable.glitch_5)
                activity.effectBinding.glitch6Img.setImageResource(R.drawable.selected_glitch_6)
            }

            15 -> {
                // Glitch tab: this tab gets the coloured background with white text and the other
                // two get the plain one. Every glitch panel and effectseekBar is hidden so nothing
                // from another tab stays open.
                activity.effectBinding.mirrorTab.setBackgroundResource(R.drawable.diloag_btn)
                activity.effectBinding.mirrorTab.setTextColor(Color.BLACK)
                activity.effectBinding.gridTab.setBackgroundResource(R.drawable.diloag_btn)
                activity.effectBinding.gridTab.setTextColor(Color.BLACK)
                activity.effectBinding.glitchTab.setBackgroundResource(R.drawable.diloag_btn_color)
                activity.effectBinding.glitchTab.setTextColor(Color.WHITE)
                activity.effectBinding.glitch1Panel.setVisibility(View.GONE)
                // Hiding effectseekBar leaves effectIndex and the camera's filter untouched, so an
                // active two-level mirror keeps running while its panel is closed; the mirror and
                // grid tabs do the same.
                activity.effectBinding.effectseekBar.setVisibility(View.GONE)
                activity.effectBinding.mirrorLayout.setVisibility(View.GONE)
                activity.effectBinding.gridLayout.setVisibility(View.GONE)
                activity.effectBinding.glitch4Panel.setVisibility(View.GONE)
                activity.effectBinding.glitch5Panel.setVisibility(View.GONE)
                activity.effectBinding.glitch3Panel.setVisibility(View.GONE)
                activity.effectBinding.glitch2Panel.setVisibility(View.GONE)
                activity.effectBinding.glitch6Panel.setVisibility(View.GONE)
                activity.effectBinding.glitchLayout.setVisibility(View.VISIBLE)
                // Every glitch icon is set VISIBLE each time this tab is picked, and no action in
                // this listener ever hides them.
                activity.effectBinding.glitch1Img.setVisibility(View.VISIBLE)
                activity.effectBinding.glitch2Img.setVisibility(View.VISIBLE)
                activity.effectBinding.glitch3Img.setVisibility(View.VISIBLE)
                activity.effectBinding.glitch4Img.setVisibility(View.VISIBLE)
                activity.effectBinding.glitch5Img.setVisibility(View.VISIBLE)
                activity.effectBinding.glitch6Img.setVisibility(View.VISIBLE)
            }

            16 -> {
                // Mirror tab: this tab is highlighted, the mirror layout is shown, and the grid
                // and glitch layouts are hidden.
                activity.effectBinding.mirrorTab.setBackgroundResource(R.drawable.diloag_btn_color)
                activity.effectBinding.mirrorTab.setTextColor(Color.WHITE)
                activity.effectBinding.gridTab.setBackgroundResource(R.drawable.diloag_btn)
                activity.effectBinding.gridTab.setTextColor(Color.BLACK)
                activity.effectBinding.glitchTab.setBackgroundResource(R.drawable.diloag_btn)
                activity.effectBinding.glitchTab.setTextColor(Color.BLACK)
                activity.effectBinding.glitch1Panel.setVisibility(View.GONE)
                activity.effectBinding.effectseekBar.setVisibility(View.GONE)
                activity.effectBinding.mirrorLayout.setVisibility(View.VISIBLE)
                activity.effectBinding.gridLayout.setVisibility(View.GONE)
                // The mirror and grid tabs both set glitchTab VISIBLE, and no action in this
                // listener sets it GONE.
                activity.effectBinding.glitchTab.setVisibility(View.VISIBLE)
                activity.effectBinding.glitch3Panel.setVisibility(View.GONE)
                activity.effectBinding.glitch2Panel.setVisibility(View.GONE)
                activity.effectBinding.glitch4Panel.setVisibility(View.GONE)
                activity.effectBinding.glitch5Panel.setVisibility(View.GONE)
                activity.effectBinding.glitch6Panel.setVisibility(View.GONE)
                // The four mirror icons are shown on every visit, as the glitch tab does with its
                // six.
                activity.effectBinding.mirror1.setVisibility(View.VISIBLE)
                activity.effectBinding.mirror2.setVisibility(View.VISIBLE)
                activity.effectBinding.mirror3.setVisibility(View.VISIBLE)
                activity.effectBinding.mirror4.setVisibility(View.VISIBLE)
                activity.effectBinding.glitchLayout.setVisibility(View.GONE)
            }

            17 -> {
                // Grid tab: this tab is highlighted and only gridLayout is left visible among the
                // three layouts.
                activity.effectBinding.gridTab.setBackgroundResource(R.drawable.diloag_btn_color)
                activity.effectBinding.gridTab.setTextColor(Color.WHITE)
                activity.effectBinding.mirrorTab.setBackgroundResource(R.drawable.diloag_btn)
                activity.effectBinding.mirrorTab.setTextColor(Color.BLACK)
                activity.effectBinding.glitchTab.setBackgroundResource(R.drawable.diloag_btn)
                activity.effectBinding.glitchTab.setTextColor(Color.BLACK)
                activity.effectBinding.glitch1Panel.setVisibility(View.GONE)
                activity.effectBinding.effectseekBar.setVisibility(View.GONE)
                activity.effectBinding.glitch3Panel.setVisibility(View.GONE)
                activity.effectBinding.glitch2Panel.setVisibility(View.GONE)
                activity.effectBinding.glitch4Panel.setVisibility(View.GONE)
                activity.effectBinding.glitch5Panel.setVisibility(View.GONE)
                activity.effectBinding.glitch6Panel.setVisibility(View.GONE)
                // This tab changes no Grid icon visibility, while the mirror and glitch tabs set
                // their icons VISIBLE.
                activity.effectBinding.gridLayout.setVisibility(View.VISIBLE)
                activity.effectBinding.mirrorLayout.setVisibility(View.GONE)
                activity.effectBinding.glitchLayout.setVisibility(View.GONE)
                activity.effectBinding.glitchTab.setVisibility(View.VISIBLE)
            }

            // Grid actions map to filterIndex as 18 to 1, 19 to 2, 21 to 3, 22 to 4, 1 to 5 and 2
            // to 6, so an action number and its index differ.
            18 -> if (activity.filterIndex == 1) {
                activity.effectBinding.Grid1.setImageResource(R.drawable.grid_1)
                activity.applyFilter(null)
                activity.filterIndex = 0
            } else {
                activity.filterIndex = 1
                activity.initGridIcons()
                activity.effectBinding.Grid1.setImageResource(R.drawable.gridsel_1)

                // right 0.95 and left 2.05 give cut lines at y ≈ 0.317 and y ≈ 0.683. The outer
                // bands are zoomed 1.5× about the centre and turned grey with weights
                // 0.3/0.59/0.11, which sum to 1.0. For example, uv.y 0.1 samples at (0.1 -
                // 0.5)/1.5 + 0.5 ≈ 0.233.
                val fshader = """#extension GL_OES_EGL_image_external : require
// Black and white three-screen special effects

precision highp float;
uniform samplerExternalOES inputTexture;
varying highp vec2 vTextureCoord;

highp float scale;          // Black and white scale

highp float right;
highp float left;
void main() {
right = 0.95;
left = 2.05;
scale = 1.5;    highp vec2 uv = vTextureCoord;
    vec4 color;
    if (uv.y < right/ 3.0) {
        // Zoom
        vec2 center = vec2(0.5, 0.5);
        uv -= center;
        uv = uv / scale;
        uv += center;
        color = texture2D(inputTexture, uv);
        // Black and white right picture
        float gray = 0.3 * color.r + 0.59 * color.g + 0.11 * color.b;
        color = vec4(gray, gray, gray, 1.0);
    } else if (uv.y >left / 3.0) {
        color = texture2D(inputTexture, uv);
        // Zoom
        vec2 center = vec2(0.5, 0.5);
        uv -= center;
        uv = uv / scale;
        uv += center;
        color = texture2D(inputTexture, uv);
        // Black and white left picture

        float gray = 0.3 * color.r + 0.59 * color.g + 0.11 * color.b;
        color = vec4(gray, gray, gray, 1.0);
    } else {
        color = texture2D(inputTexture, uv);
    }
    gl_FragColor = color;
}"""

                // The middle band, uv.y from about 0.317 to 0.683, is sampled unscaled and keeps
                // its colour. The outer bands read through the zoom, which maps 0..1 onto about
                // 0.167..0.833, so the band from 0 to 0.317 reads 0.167 to 0.378 in grey.
                activity.applyFilter(SimpleFilter(fshader))
            }

            19 -> if (activity.filterIndex == 2) {
                activity.effectBinding.Grid2.setImageResource(R.drawable.grid_2)
                activity.applyFilter(null)
                activity.filterIndex = 0
            } else {
                activity.filterIndex = 2
                activity.initGridIcons()
                activity.effectBinding.Grid2.setImageResource(R.drawable.selected_grid_2)

                // Same as the three-band grey effect, but the bands are split along x instead of
                // y. Cut lines fall at x ≈ 0.317 and x ≈ 0.683.
                val fshader = """#extension GL_OES_EGL_image_external : require
// Black and white three-screen special effects

precision highp float;
uniform samplerExternalOES inputTexture;
varying highp vec2 vTextureCoord;

highp float scale;          // Black and white scale

highp float right;
highp float left;
void main() {
right = 0.95;
left = 2.05;
scale = 1.5;    highp vec2 uv = vTextureCoord;
    vec4 color;
    if (uv.x < right/ 3.0) {
        // Zoom
        vec2 center = vec2(0.5, 0.5);
        uv -= center;
        uv = uv / scale;
        uv += center;
        color = texture2D(inputTexture, uv);
        // Black and white right picture
        float gray = 0.3 * color.r + 0.59 * color.g + 0.11 * color.b;
        color = vec4(gray, gray, gray, 1.0);
    } else if (uv.x >left / 3.0) {
        color = texture2D(inputTexture, uv);
        // Zoom
        vec2 center = vec2(0.5, 0.5);
        uv -= center;
        uv = uv / scale;
        uv += center;
        color = texture2D(inputTexture, uv);
        // Black and white left picture

        float gray = 0.3 * color.r + 0.59 * color.g + 0.11 * color.b;
        color = vec4(gray, gray, gray, 1.0);
    } else {
        color = texture2D(inputTexture, uv);
    }
    gl_FragColor = color;
}"""

                // At uv.x 0.9 the zoom reads (0.9 - 0.5) / 1.5 + 0.5 ≈ 0.767, in grey. Because
                // both tests are strict, a uv.x exactly at right / 3 or left / 3 falls in the
                // colour middle band.
                activity.applyFilter(SimpleFilter(fshader))
            }

            20 -> {
                // Switching to the front camera also turns flash off and resets its icon.
                // Switching back leaves the flash setting as it is.
                if (activity.binding.cameraView.getFacing() == Facing.FRONT) {
                    activity.binding.cameraView.facing = Facing.BACK
                } else {
                    // Any facing other than FRONT lands here and is switched to FRONT, since only
                    // FRONT is tested above.
                    activity.binding.cameraView.facing = Facing.FRONT
                    activity.binding.cameraView.flash = Flash.OFF
                    activity.binding.flashicon.setImageResource(R.drawable.flash)
                }
            }

            21 -> if (activity.filterIndex == 3) {
                activity.effectBinding.Grid3.setImageResource(R.drawable.grid_3)
                activity.applyFilter(null)
                activity.filterIndex = 0
            } else {
                activity.filterIndex = 3
                activity.initGridIcons()
                activity.effectBinding.Grid3.setImageResource(R.drawable.selected_grid_3)

                // Both halves read the middle half of the frame. y in [0, 0.5] maps to [0.25,
                // 0.75], and y above 0.5 shifts down by 0.25 into the same range.
                val fshader =
                    """#extension GL_OES_EGL_image_external : require
//Two screen special effects
precision highp float;
uniform samplerExternalOES inputTexture;
varying highp vec2 vTextureCoord;

void main() {
    // 纹理坐标
    vec2 uv = vTextureCoord.xy;
    float y;
    if (uv.y >= 0.0 && uv.y <= 0.5) {
        y = uv.y + 0.25;
    } else {
        y = uv.y - 0.25;
    }

    gl_FragColor = texture2D(inputTexture, vec2(uv.x, y));
}
"""

                // The seam joins the band's two ends: uv.y exactly 0.5 takes the first branch and
                // reads 0.75, while uv.y 0.501 reads 0.251. Every result stays in 0.25..0.75, so
                // no wrap is needed.
                activity.applyFilter(SimpleFilter(fshader))
            }

            22 -> if (activity.filterIndex == 4) {
                activity.effectBinding.Grid4.setImageResource(R.drawable.grid_4)
                activity.applyFilter(null)
                activity.filterIndex = 0
            } else {
                activity.filterIndex = 4
                activity.initGridIcons()
                activity.effectBinding.Grid4.setImageResource(R.drawable.selected_grid_4)

                // The outer thirds are moved into the middle third, so all three bands repeat it.
                // For example, uv.y 0.1 samples at ≈ 0.433, and uv.y 0.9 samples at ≈ 0.567.
                val fshader =
                    """#extension GL_OES_EGL_image_external : require
// Three screen special effects
precision highp float;
uniform samplerExternalOES inputTexture;
varying highp vec2 vTextureCoord;

void main() {
    highp vec2 uv = vTextureCoord;
    if (uv.y < 1.0 / 3.0) {
        uv.y = uv.y + 1.0 / 3.0;
    } else if (uv.y > 2.0 / 3.0) {
        uv.y = uv.y - 1.0 / 3.0;
    }
    gl_FragColor = texture2D(inputTexture, uv);
}"""

                // Exactly 1/3 and 2/3 pass both strict tests unshifted, so the middle band keeps
                // its edges and every sample stays between 1/3 and 2/3.
                activity.applyFilter(SimpleFilter(fshader))
            }

            // Actions 23 and 24 both only dismiss dialog, and dismissing runs the
            // DialogDismissListener set when the dialog was built; nothing here resets the camera
            // filter.
            23 -> activity.dialog!!.dismiss()
            24 -> activity.dialog!!.dismiss()
            // Action 25 does for the filter dialog what action 0 does for the effect dialog: it
            // puts a fresh filters[0] on the camera when it is open with a preview, then
            // dismisses.
            25 -> {
                if (activity.binding.cameraView.isOpened() && activity.binding.cameraView.getPreview() != null) {
                    activity.binding.cameraView.setFilter(activity.filters[0].newInstance())
                }
                activity.dialog!!.dismiss()
            }

            26 -> {
                // The log reads the timer setting apart from the test below, so it only records
                // the value and does not steer the branch.
                Log.e("timer", "onCreate: ${CameraSettings.isOn(activity, "timer")}")
                // When this flag is set, the timer view is shown and a ShutterCountdownTimer is
                // started. Otherwise isCapturing is set before takePictureSnapshot() is called.
                if (CameraSettings.isOn(activity, "timer")) {
                    activity.binding.countdownText.visibility = View.VISIBLE
                    // This branch sets no isCapturing and takes no picture itself; the timer is
                    // built with the activity and started at once.
                    val countdownTimer: ShutterCountdownTimer = ShutterCountdownTimer(activity)
                    countdownTimer.start()
                } else {
                    if (activity.binding.cameraView.getFacing() == Facing.FRONT) {
                        // isCapturing is set true before takePictureSnapshot in every immediate
                        // branch, so it already reads true while the snapshot is under way.
                        activity.isCapturing = true
                        activity.binding.cameraView.takePictureSnapshot()
                        // The click plays only when the sound setting is on and shutterSound is
                        // not null; the ?. call skips it silently otherwise, and the picture is
                        // taken either way.
                        if (CameraSettings.isOn(activity, "sound")) activity.shutterSound?.play(MediaActionSound.SHUTTER_CLICK)
                    } else if (activity.adLoaded) {
                        activity.isCapturing = true
                        activity.binding.cameraView.takePictureSnapshot()
                        if (CameraSettings.isOn(activity, "sound")) activity.shutterSound?.play(MediaActionSound.SHUTTER_CLICK)
                    } else {
                        activity.isCapturing = true
                        activity.binding.cameraView.takePictureSnapshot()
                        if (CameraSettings.isOn(activity, "sound")) activity.shutterSound?.play(MediaActionSound.SHUTTER_CLICK)
                    }
                }
            }

            27 -> {
                // The settings screen gets the extra type set to camera and is opened with a plain
                // startActivity, so no result comes back here.
                val intent = Intent(activity, CamaraSetting::class.java)
                intent.putExtra("type", "camera")
                activity.startActivity(intent)
            }

            28 -> {
                val cameraView = activity.binding.cameraView
                // Torch is only toggled on the back camera with HDR off. Both checks return early
                // with a toast and leave flash and torchOn unchanged.
                if (cameraView.facing != Facing.BACK) {
                    // Facing is checked before HDR, so on the front camera the no-flash toast
                    // shows whatever the HDR setting is.
                    Toast.makeText(activity, activity.getString(R.string.noflashfound), Toast.LENGTH_SHORT).show()
                    return
                }
                // Hdr is compared with OFF, so any HDR mode other than OFF blocks the torch.
                if (cameraView.hdr != Hdr.OFF) {
                    Toast.makeText(activity, activity.getString(R.string.turnoffhdr), Toast.LENGTH_SHORT).show()
                    return
                }

                // torchOn is kept equal to whether the flash is TORCH. Any flash mode other than
                // OFF counts as on and is switched off.
                if (cameraView.flash != Flash.OFF) {
                    activity.torchOn = false
                    // setFlash writes the value that cameraView.flash reads above, so the next tap
                    // takes the other branch; torchOn is cleared before the change here and set
                    // after it on the way on.
                    cameraView.setFlash(Flash.OFF)
                    activity.binding.flashicon.setImageResource(R.drawable.unselect_flash)
                    Log.e("flash", "Flash OFF")
                } else {
                    // From OFF the next mode is always TORCH, never ON or AUTO, so this button
                    // only moves between those two.
                    cameraView.setFlash(Flash.TORCH)
                    activity.binding.flashicon.setImageResource(R.drawable.selected_flash)
                    Log.e("flash", "Flash TORCH ON")
                    activity.torchOn = true
                }
            }

            else -> {
                // The filter button's icon switches to filter_selected as soon as the dialog is
                // built, before any view lookup below can throw.
                activity.binding.filterimg.setImageResource(R.drawable.filter_selected)
                // activity.dialog is replaced on every open. Actions 23, 24 and 25 dismiss
                // whichever dialog was assigned most recently.
                activity.dialog = FilterDialog(activity)
                // The layout is inflated without a parent, so it is attached nowhere until
                // setContentView hands it to the dialog.
                val filter_dialog_main = activity.layoutInflater.inflate(R.layout.filterlayout, null, false)

                // i is reassigned before each lookup so the run block after it names the resource
                // id that was actually missing.
                var i = R.id.close_img

                // Each required view missing from the layout is reported with its resource name
                val closeimg: ImageView = ViewFinder.findChildViewById<View?>(i, filter_dialog_main) as ImageView? ?: run {
                    throw NullPointerException("Missing required view with ID: " + filter_dialog_main.resources.getResourceName(i))
                    return
                }

                i = R.id.close_right_rl

                // close_right_rl is only checked for presence and is not kept. Removing it from
                // the layout still stops the dialog from opening.
                ViewFinder.findChildViewById<View?>(i, filter_dialog_main) as RelativeLayout? ?: run {
                    throw NullPointerException("Missing required view with ID: " + filter_dialog_main.resources.getResourceName(i))
                    return
                }

                i = R.id.done_img

                // The casts are to nullable types: a missing view gives null and reaches the run
                // block, but a view of another type throws ClassCastException at the cast itself.
                val doneimg: ImageView = ViewFinder.findChildViewById<View?>(i, filter_dialog_main) as ImageView? ?: run {
                    throw NullPointerException("Missing required view with ID: " + filter_dialog_main.resources.getResourceName(i))
                    return
                }

                i = R.id.filterrcy

                val filterrcy: RecyclerView = ViewFinder.findChildViewById<View?>(i, filter_dialog_main) as RecyclerView? ?: run {
                    throw NullPointerException("Missing required view with ID: " + filter_dialog_main.resources.getResourceName(i))
                    return
                }

                // The layout root must be a ConstraintLayout. Any other root type throws
                // ClassCastException here, after all the child lookups have passed.
                val constraintLayout: ConstraintLayout = filter_dialog_main as ConstraintLayout

                // setContentView runs before show(), so the dialog has its content the first time
                // it appears.
                activity.dialog!!.setContentView(constraintLayout)

                // show() is called only when the dialog is not already showing, so a repeat tap
                // does not show it a second time.
                if (!activity.dialog!!.isShowing) {
                    activity.dialog!!.show()
                }

                val models = activity.modelDrawables

                val listfilter = activity.filterNames

                // The adapter gets drawables and names from two separate activity lists. Its
                // entries pair them by position, so both lists need matching order and length.
                val filterAdapter = FilterAdapter()
                // All four adapter fields are filled before setAdapter, so the RecyclerView is
                // never given an adapter without its data.
                filterAdapter.context = activity
                filterAdapter.drawables = models
                filterAdapter.names = listfilter
                filterAdapter.activity = activity

                // The adapter is set before the layout manager; RecyclerView skips layout until a
                // layout manager is attached, so this order does not change the first layout.
                filterrcy.setAdapter(filterAdapter)
                // The filters scroll sideways, not reversed.
                filterrcy.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false))

                closeimg.setOnClickListener(CameraControlListener(activity, 23))
                // Done runs action 24, which dismisses without the filters[0] reset that close
                // performs through action 25.
                doneimg.setOnClickListener(CameraControlListener(activity, 24))

                // Action 1 is handed to the dismiss listener whichever button closes the dialog.
                activity.dialog!!.setOnDismissListener(DialogDismissListener(activity, 1))
                // This second listener replaces the one set to action 23 a few lines up, because a
                // View keeps only one click listener. Tapping close therefore runs action 25,
                // which resets the camera filter before dismissing the dialog.
                closeimg.setOnClickListener(CameraControlListener(activity, 25))
            }
        }
    }
}

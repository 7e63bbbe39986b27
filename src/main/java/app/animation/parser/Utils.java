/*
 * Gathers unrelated static helpers and one object that answers several callback interfaces. The
 * static side covers hex and character checks, span replacement, geometry, result wrapping, byte
 * packing, MP4 header sniffing, depth-first tree walking and coroutine start-up. The instance side
 * builds slide animators for window views, accepts and discards stream events, creates concurrent
 * maps and parses scaled integers. Instances hold no fields, so the two shared instances behave
 * alike.
 */
package app.animation.parser;

import reader.GrsUtils;
import reader.ReportRecord;

import app.media.AppUtils;

import strings.StringDecoder;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.text.Spannable;
import android.view.View;
import android.view.WindowManager;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import coroutines.Continuation;

import bytes.ByteScanner;

import functions.SuspendBlock;
import callbacks.UnaryCallback;

import completion.CancellableState;
import completion.FailedState;

import result.Result;
import core.ValueTriple;
import core.VoidValue;

import dispatch.DispatchHelper;

import display.ScreenMetrics;

import extractor.MediaInput;

import io.DataBuffer;
import io.DataSource;

import listeners.SlideUpdateListener;

import motion.WindowAnimator;

import nodes.TreeNode;

import numeric.IntInterval;

import overlay.SlideDirection;

import push.StreamErrorCode;
import push.StreamObserver;

import registry.RegistryConfig;
import registry.RegistryListener;

import session.SessionCallback;

import visitor.NodeVisitor;

public class Utils implements ValueParser, RegistryListener, WindowAnimator, SessionCallback, StreamObserver {
    public static int defaultDuration = 600;
    public static final Utils primaryInstance = new Utils();
    public static final Utils secondaryInstance = new Utils();
    /**
     * Lowercase digits indexed by nibble value, e.g. HEX_DIGITS[11] is 'b'.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    // ISO/MP4 brands of an 'ftyp' box: isom, iso2-iso6, avc1, hvc1, hev1, av01, mp41, mp42, 3g2a, 3g2b, 3gr6, 3gs6,
    // 3ge6, 3gg6, 'M4V ', 'M4A ', 'f4v ', kddi, M4VP, MSNV, dby1, isml, piff
    public static final int[] knownBoxTypes = {0x69736f6d, 0x69736f32, 0x69736f33, 0x69736f34, 0x69736f35, 0x69736f36,
            0x61766331, 0x68766331, 0x68657631, 0x61763031, 0x6d703431, 0x6d703432, 0x33673261, 0x33673262, 0x33677236,
            0x33677336, 0x33676536, 0x33676736, 0x4d345620, 0x4d344120, 0x66347620, 0x6b646469, 0x4d345650, 0x4d534e56,
            0x64627931, 0x69736d6c, 0x70696666};

    public Utils() {
    }

    public Utils(RegistryConfig config) {
    }

    /**
     * Returns 0-15 for a hex digit in either case, e.g. 'c' gives 99 - 97 + 10 = 12 and 'C' gives
     * 67 - 65 + 10 = 12; any other character throws.
     */
    public static final int hexDigitValue(char c) {
        int i = 97;
        if ('0' <= c && '9' >= c) {
            return c - '0';
        }
        if ('a' <= c && 'f' >= c) {
            return (c - i) + 10;
        }
        if ('A' <= c && 'F' >= c) {
            i = 65;
            return (c - i) + 10;
        }
        throw new IllegalArgumentException(StringDecoder.decode("") + c);
    }

    /**
     * Removes spans of the same class with exactly the same start, end and flags before setting
     * obj, so repeated calls replace rather than stack them; spans with other bounds or flags
     * stay.
     */
    public static void replaceSpan(Spannable spannable, Object obj, int start, int end, int flags) {
        for (Object span : spannable.getSpans(start, end, obj.getClass())) {
            if (spannable.getSpanStart(span) == start && spannable.getSpanEnd(span) == end && spannable.getSpanFlags(span) == flags) {
                spannable.removeSpan(span);
            }
        }
        spannable.setSpan(obj, start, end, flags);
    }

    /**
     * Returns the ScreenMetrics vertical offset only when the view's on-screen top equals the
     * layout y, otherwise 0; bottom targets add it to the display bottom.
     */
    public int computeViewYOffset(View view, WindowManager.LayoutParams layoutParams) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1] == layoutParams.y ? ScreenMetrics.INSTANCE.getVerticalOffset(view) : 0;
    }

    /**
     * Animates one window coordinate between its current value and an off-screen value; slideOut
     * runs current to target, otherwise target to current, and the listener gets target, current
     * and axis.
     */
    public Animator createSlideAnimator(View view, WindowManager.LayoutParams layoutParams, WindowManager windowManager, SlideDirection direction, boolean slideOut) {
        Rect rect = new Rect();
        windowManager.getDefaultDisplay().getRectSize(rect);
        int x = layoutParams.x;
        // Gap to the display's right edge; with width 1080, x 100 and getRight 300 it is 680.
        int right = rect.right - (view.getRight() + x);
        int y = layoutParams.y;
        int bottom = rect.bottom - (view.getBottom() + y);
        // Smaller gap on each axis, compared by the default branch to choose the axis.
        int min = Math.min(x, right);
        int min2 = Math.min(y, bottom);
        // current position, off-screen position and whether the slide is horizontal
        int current;
        int target;
        boolean horizontal;
        switch (direction.ordinal()) {
            // Nearer horizontal side: in the example x 100 is below 680, so the target is -300,
            // past the left edge.
            case 0:
            case 5:
            case 12:
                current = layoutParams.x;
                target = x < right ? -view.getRight() : rect.right;
                horizontal = true;
                break;
            // Always past the left edge, whatever the position.
            case 1:
            case 8:
                current = layoutParams.x;
                target = -view.getRight();
                horizontal = true;
                break;
            // Always past the right edge.
            case 2:
            case 9:
                current = layoutParams.x;
                target = rect.right;
                horizontal = true;
                break;
            // Always past the top edge.
            case 3:
            case 10:
                current = layoutParams.y;
                target = -view.getBottom();
                horizontal = false;
                break;
            // Always past the bottom, plus the vertical offset.
            case 4:
            case 11:
                current = layoutParams.y;
                target = rect.bottom + computeViewYOffset(view, layoutParams);
                horizontal = false;
                break;
            // Nearer of top and bottom.
            case 6:
            case 13:
                current = layoutParams.y;
                target = y < bottom ? -view.getBottom() : rect.bottom + computeViewYOffset(view, layoutParams);
                horizontal = false;
                break;
            // Any other ordinal picks the axis with the smaller gap, horizontal on a tie, then its
            // nearer side.
            default:
                if (min <= min2) {
                    current = layoutParams.x;
                    target = x < right ? -view.getRight() : rect.right;
                    horizontal = true;
                } else {
                    current = layoutParams.y;
                    target = y < bottom ? -view.getBottom() : rect.bottom + computeViewYOffset(view, layoutParams);
                    horizontal = false;
                }
        }
        ValueTriple triple = new ValueTriple<>(Integer.valueOf(target), Integer.valueOf(current), Boolean.valueOf(horizontal));
        ValueAnimator ofInt = ValueAnimator.ofInt(slideOut ? current : target, slideOut ? target : current);
        ofInt.addUpdateListener(new SlideUpdateListener(ofInt, triple, layoutParams, windowManager, view));
        return ofInt;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Animator createExitAnimator(View view, WindowManager.LayoutParams layoutParams, WindowManager windowManager, SlideDirection direction) {
        return createSlideAnimator(view, layoutParams, windowManager, direction, true);
    }

    @Override
    public Animator createEnterAnimator(View view, WindowManager.LayoutParams layoutParams, WindowManager windowManager, SlideDirection direction) {
        return createSlideAnimator(view, layoutParams, windowManager, direction, false);
    }

    @Override
    public Object createStore() {
        // Each call returns a new, empty concurrent map.
        return new ConcurrentHashMap();
    }

    @Override
    public void onReset(int streamId, StreamErrorCode errorCode) {
    }

    @Override
    public boolean onRequest(int streamId, List list) {
        return true;
    }

    @Override
    public boolean onHeaders(int streamId, List list, boolean last) {
        return true;
    }

    @Override
    public boolean onData(int streamId, DataSource source, int byteCount, boolean last) {
        ((DataBuffer) source).skip(byteCount);
        return true;
    }

    @Override
    public Object evaluate(ReportRecord reader, float scale) throws GrsUtils {
        // Reads a number or first array element, then rounds after scaling, e.g. 1.4 at scale 2
        // gives round(2.8) = 3.
        return Integer.valueOf(Math.round(PointColorParser.parseFloat(reader) * scale));
    }

    public static final int checkRadix(int radix) {
        // Accepts 2 through 36 inclusive; the message names that range.
        if (2 <= radix && 36 >= radix) {
            return radix;
        }
        throw new IllegalArgumentException(StringDecoder.decode("") + radix + StringDecoder.decode("") + new IntInterval(2, 36));
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static final boolean charMatches(char c, char other, boolean ignoreCase) {
        // Unequal characters match only with ignoreCase, comparing both upper- and lower-case
        // mappings because some pairs match under one but not the other.
        if (c == other) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        return Character.toUpperCase(c) == Character.toUpperCase(other) || Character.toLowerCase(c) == Character.toLowerCase(other);
    }

    public static final boolean isBlankChar(char c) {
        // isSpaceChar adds Unicode space separators such as the no-break space, which isWhitespace
        // rejects.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static float lerp(float start, float end, float fraction) {
        // Fraction 0 returns start and 1 returns end exactly; e.g. 10 to 20 at 0.25 gives 5 + 7.5
        // = 12.5.
        return (fraction * end) + ((1.0f - fraction) * start);
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * Returns the farthest corner's distance; e.g. (0, 0) in rect 0, 0, 3, 4 has distances 0, 3, 5
     * and 4, so 5.
     */
    public static float maxCornerDistance(float x, float y, float left, float top, float right, float bottom) {
        float distance = distance(x, y, left, top);
        float distance2 = distance(x, y, right, top);
        float distance3 = distance(x, y, right, bottom);
        float distance4 = distance(x, y, left, bottom);
        if (distance > distance2 && distance > distance3 && distance > distance4) {
            return distance;
        }
        if (distance2 > distance3 && distance2 > distance4) {
            return distance2;
        }
        return distance3 > distance4 ? distance3 : distance4;
    }

    public static final Object unwrapResult(Object obj, Continuation continuation) {
        // A FailedState becomes a failure result carrying its cause; other values pass through
        // unchanged.
        if (obj instanceof FailedState) {
            return AppUtils.createFailure(((FailedState) obj).cause);
        }
        return obj;
    }

    public static final Object wrapResult(Object obj, UnaryCallback onCancel) {
        // No exception means a success value, wrapped with onCancel when given; an exception is
        // wrapped in a FailedState instead.
        Throwable error = Result.exceptionOf(obj);
        if (error == null) {
            if (onCancel != null) {
                obj = new CancellableState(obj, onCancel);
            }
        } else {
            obj = new FailedState(error, false, 2);
        }
        return obj;
    }

    public static byte[] longToBytes(long value) {
        // Native byte order, so bytes differ by hardware; e.g. 1 on little-endian starts with byte
        // 1.
        byte[] array = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(value).array();
        return array;
    }

    public static List bytesToTimedList(byte[] header) {
        // Bytes 10 and 11 form a little-endian 16-bit count, converted at 48000 per second to
        // nanoseconds in long arithmetic; e.g. 312 gives 312 * 1e9 / 48000 = 6,500,000.
        long delayNanos = ((((header[11] & 0xff) << 8) | (header[10] & 0xff)) * 1000000000L) / 48000;
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(header);
        arrayList.add(longToBytes(delayNanos));
        arrayList.add(longToBytes(80000000L));
        return arrayList;
    }

    /**
     * Peeks at leading atoms; true only when an ftyp brand matched and whether a fragment atom was
     * seen equals expectFragmented.
     */
    public static boolean isSupportedMp4(MediaInput input, boolean expectFragmented, boolean acceptHeic) throws IOException {
        long length = input.getLength();
        // At most 4096 bytes, or the whole input when its known length is smaller; an unknown
        // length of -1 also gives 4096.
        int searchLimit = (int) (length != -1 && length <= 4096 ? length : 4096);
        ByteScanner buffer = new ByteScanner(64);
        int searched = 0;
        boolean foundBrand = false;
        boolean isFragmented;
        while (true) {
            if (searched < searchLimit) {
                buffer.reset(8);
                if (input.peekFully(buffer.data, 0, 8, true)) {
                    long atomSize = buffer.readUnsignedInt();
                    int atomType = buffer.readInt();
                    int headerSize = 16;
                    if (atomSize == 1) {
                        // a 64-bit size follows the atom type
                        input.peek(buffer.data, 8, 8);
                        buffer.setSize(16);
                        atomSize = buffer.readLong();
                    } else {
                        if (atomSize == 0) {
                            // the atom runs to the end of the input
                            long inputLength = input.getLength();
                            if (inputLength != -1) {
                                atomSize = (inputLength - input.getPeekPosition()) + 8;
                            }
                        }
                        headerSize = 8;
                    }
                    long headerLength = headerSize;
                    // A size smaller than its own header rejects the input.
                    if (atomSize < headerLength) {
                        return false;
                    }
                    // Only the header is counted now; the payload is added once the atom fits the
                    // limit.
                    searched += headerSize;
                    // 'moov': its children are searched as well
                    if (atomType == 1836019574) {
                        // Grows the limit by the moov size, capped by a known length, and skips no
                        // payload, so its children are read next.
                        searchLimit += (int) atomSize;
                        if (length != -1 && searchLimit > length) {
                            searchLimit = (int) length;
                        }
                        continue;
                    }
                    // 'moof' or 'mvex'
                    if (atomType == 1836019558 || atomType == 1836475768) {
                        // A fragment atom ends the scan at once; without an earlier brand the
                        // result is still false.
                        isFragmented = true;
                        break;
                    }
                    // An atom running past the limit ends the scan as unfragmented.
                    if (searched + atomSize - headerLength < searchLimit) {
                        int payloadSize = (int) (atomSize - headerLength);
                        searched += payloadSize;
                        // 'ftyp'
                        if (atomType == 1718909296) {
                            if (payloadSize < 8) {
                                return false;
                            }
                            buffer.reset(payloadSize);
                            input.peek(buffer.data, 0, payloadSize);
                            // Checks each 4-byte word; e.g. a 24-byte payload gives 6 words, the
                            // first a brand, the second skipped, the rest checked too.
                            int brandCount = payloadSize / 4;
                            for (int index = 0; index < brandCount; index++) {
                                if (index == 1) {
                                    // the second word is not a brand
                                    buffer.skipBytes(4);
                                } else {
                                    int brand = buffer.readInt();
                                    // '3gp' brands, and 'heic' when accepted
                                    boolean supported = (brand >>> 8) == 3368816 || (brand == 1751476579 && acceptHeic);
                                    if (!supported) {
                                        for (int known : knownBoxTypes) {
                                            if (known == brand) {
                                                supported = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (supported) {
                                        foundBrand = true;
                                        break;
                                    }
                                }
                            }
                            if (!foundBrand) {
                                return false;
                            }
                        } else if (payloadSize != 0) {
                            // Other payloads are skipped to reach the next atom header.
                            input.skipPeek(payloadSize);
                        }
                        continue;
                    }
                }
            }
            // Reached when the limit is hit, peeking fails, or an atom overruns the limit.
            isFragmented = false;
            break;
        }
        return foundBrand && expectFragmented == isFragmented;
    }

    /**
     * Walks depth-first without recursion, calling enter going down and leave going up with depth
     * from root; e.g. root with leaves A, B gives enter root 0, enter A 1, leave A 1, enter B 1,
     * leave B 1, leave root 0.
     */
    public static void traverse(NodeVisitor visitor, TreeNode root) {
        TreeNode node = root;
        int depth = 0;
        while (node != null) {
            TreeNode parent = node.parent;
            visitor.enter(node, depth);
            // the node was detached during the visit; go on with the child now at its index
            if (parent != null && node.parent == null) {
                node = parent.childAt(node.siblingIndex);
            }
            if (node.childCount() > 0) {
                node = node.childAt(0);
                depth++;
                continue;
            }
            // Climbs while the node is a last child, leaving each level; depth 0 stops the climb
            // at root.
            for (; node.nextSibling() == null && depth > 0; node = node.parent, depth--) {
                visitor.leave(node, depth);
            }
            visitor.leave(node, depth);
            // Stopping here keeps the walk off root's own siblings.
            if (node == root) {
                break;
            }
            node = node.nextSibling();
        }
    }

    public static void launchCoroutine(SuspendBlock block, Object receiver, Continuation completion, UnaryCallback onCancel, int mode) {
        try {
            // Builds the coroutine, intercepts it and resumes it with the void value; a throwable
            // during start-up reaches completion as a failure instead of propagating.
            DispatchHelper.resumeWithValue(AppUtils.intercepted(AppUtils.createUnintercepted(block, receiver, completion)), VoidValue.INSTANCE, null);
        } catch (Throwable th) {
            completion.resumeWith(AppUtils.createFailure(th));
        }
    }

    @Override
    public void reset() {
    }
}

/*
 * Gathers static helpers and a single class that stands in for several callback interfaces. The
 * helpers pick camera quirks from device and camera data, pack floats and unit or flag bits into
 * longs, read and write a table that stores five ints per group, search sorted anchors, format
 * strings and build navigation and job ids. Some helpers rely on others: toSp goes through
 * packTextUnit, anchorIndex through searchAnchors, slotAnchor through bitCount, and
 * timesScaleFactor reads the layout that packScaleFactor writes. The interface methods keep no
 * state and give fixed answers.
 */
package app.pipeline;

import android.database.Cursor;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

import androidx.lifecycle.ViewModelProvider;

import com.alnolin.common.legolife.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import base.Holder;
import base.Selector;
import app.setdetail.BuildingInstructionDto;
import app.setdetail.BuildingInstructionModel;
import app.setdetail.InspirationalBuildDto;
import app.setdetail.InspirationalBuildModel;
import camera.QuirkList;
import cameracompat.CharacteristicsWrapper;
import feed.HubCampaignResponse;
import leaf.campaign.response.ActiveLanviNixResponse;
import leaf.campaign.response.AuthorData;
import leaf.campaign.response.ContributionImage;
import leaf.campaign.response.ContributionImageUrls;
import leaf.campaign.response.ContributionsData;
import leaf.campaign.response.InactiveLanviNixData;
import leaf.campaign.response.LanviNix;
import leaf.campaign.response.LeafContribution;
import checks.NullChecks;
import app.util2.ArrayUtils;
import components.ComponentCreator;
import components.ComponentLookup;
import content.ColorPalette;
import content.ImageLink;
import decoder.DecodeBuffer;
import enums.EnumChecks;
import app.errors.PlainIoException;
import functions.Lambda1;
import functions.Lambda5;
import geometry.SizeFactory;
import geometry.SizeValues;
import http.HttpCall;
import http.HttpResponse;
import http.ResponseListener;
import hub.campaign.HubCampaignSubSection;
import hub.campaign.HubSubSectionResponse;
import app.data.theme.ImageResponse;
import jobs.JobId;
import jobs.JobSpec;
import layout.CrossAlignment;
import layout.LinearMeasurePolicy;
import media.SampleSource;
import app.model.AuthorModel;
import app.model.SectionModel;
import nav.DefaultListener;
import nav.NavigationExtensions;
import navstate.NavigationViewModel;
import playcore.AppUpdateService;
import playcore.AppUpdateServiceProxy;
import playcore.AppUpdateServiceStub;
import playcore.BinderConverter;
import app.profile.color.ProfileColor;
import quirks.BackCameraCaptureQuirk;
import quirks.BackCameraModelQuirk;
import quirks.BackCameraPreviewQuirk;
import quirks.BackCameraStreamQuirk;
import quirks.DeviceListQuirk;
import quirks.FrontCameraModelQuirk;
import quirks.FrontCameraStreamQuirk;
import quirks.LegacyCameraQuirk;
import quirks.LegacyCaptureQuirk;
import quirks.LegacyCharacteristicsQuirk;
import quirks.LegacyRepeatingQuirk;
import quirks.LegacySurfaceQuirk;
import quirks.SamsungFrontCameraQuirk;
import quirks.SelectedDevicesQuirk;
import reporting.ErrorReporter;
import reportsettings.ReporterSettings;
import app.callback.ResultCallback;
import safenav.SafeNavController;
import scale.ScaleFactorValues;
import semantics.SemanticsModifier;
import slots.SlotAnchor;
import slots.SlotChecks;
import tasks.TaskListener;
import transfer.TransferListener;
import infobanner2.UiModifier;
import units.UnitKind;
import units.UnitKinds;

/**
 * The library members that were merged into Utils (CameraX quirks, Compose slot table and
 * semantics, Play Core update service, ExoPlayer sample source, OkHttp callback, Firebase
 * component registrar, WorkManager ids). They need those libraries' internal classes and are left
 * out of the build; the app's own helpers stay in Utils.
 */
public class UtilsLibraryParts implements SampleSource, BinderConverter, TransferListener, ComponentCreator, ResultCallback, TaskListener, ResponseListener {
    /**
     * The one mutable static field; nothing in this class reads or writes it.
     */
    public static Holder holder;
    /**
     * INSTANCE, EMPTY, DEFAULT and SHARED are four separate objects of this class, so comparing
     * them by reference tells them apart even though they behave the same.
     */
    public static final UtilsLibraryParts INSTANCE = new UtilsLibraryParts();
    public static final Selector SELECTOR = new Selector(0);
    public static final DefaultListener DEFAULT_LISTENER = new DefaultListener(1);
    public static final UtilsLibraryParts EMPTY = new UtilsLibraryParts();
    public static final UtilsLibraryParts DEFAULT = new UtilsLibraryParts();
    public static final UtilsLibraryParts SHARED = new UtilsLibraryParts();

    // Collects the camera quirks that apply to this device and camera.
    public static QuirkList cameraQuirks(CharacteristicsWrapper characteristics) {
        // Each check below is independent, so several quirks can apply at once; the list keeps
        // them in the order the checks run.
        ArrayList quirks = new ArrayList<>();
        Integer hardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        int one = 1;
        // INFO_SUPPORTED_HARDWARE_LEVEL can be null, and then this check and the other
        // hardware-level checks add nothing; 2 is the platform's legacy hardware level.
        if ((hardwareLevel != null && hardwareLevel.intValue() == 2 ? 1 : 0) != 0) {
            quirks.add(new LegacyCameraQuirk(characteristics));
        }
        Integer hardwareLevel1 = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (hardwareLevel1 != null) {
            hardwareLevel1.intValue();
        }
        HashSet devices = DeviceListQuirk.DEVICES;
        String device = Build.DEVICE;
        Locale locale = Locale.US;
        // Device names are lower-cased with Locale.US so that the user's locale cannot change the
        // case mapping and miss a listed name.
        if (devices.contains(device.toLowerCase(locale))) {
            quirks.add(new DeviceListQuirk());
        }
        Integer hardwareLevel2 = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if ((hardwareLevel2 != null && hardwareLevel2.intValue() == 2 ? 1 : 0) != 0) {
            quirks.add(new LegacyCharacteristicsQuirk(characteristics));
        }
        List<String> backModels = BackCameraModelQuirk.MODELS;
        String model = Build.MODEL;
        String upperModel = model.toUpperCase(locale);
        // Lens facing 1 is the platform's back camera and 0 its front camera; these model checks
        // match only when the lens faces the listed way.
        if ((BackCameraModelQuirk.MODELS.contains(upperModel) && characteristics.get(CameraCharacteristics.LENS_FACING).intValue() == 1 ? 1 : 0) != 0) {
            quirks.add(new BackCameraModelQuirk());
        }
        List<String> captureModels = BackCameraCaptureQuirk.MODELS;
        String upperModel1 = model.toUpperCase(locale);
        if ((BackCameraCaptureQuirk.MODELS.contains(upperModel1) && characteristics.get(CameraCharacteristics.LENS_FACING).intValue() == 1 ? 1 : 0) != 0) {
            quirks.add(new BackCameraCaptureQuirk());
        }
        String brand = Build.BRAND;
        // Matches any of three exact brand and model pairs, ignoring case; any other device leaves
        // this quirk out.
        if ((("motorola".equalsIgnoreCase(brand) && "MotoG3".equalsIgnoreCase(model) ? 1 : 0) == 0
                && ("samsung".equalsIgnoreCase(brand) && "SM-G532F".equalsIgnoreCase(model) ? 1 : 0) == 0
                && ("samsung".equalsIgnoreCase(brand) && "SM-J700F".equalsIgnoreCase(model) ? 1 : 0) == 0 ? 0 : 1) != 0) {
            quirks.add(new SelectedDevicesQuirk());
        }
        List<String> previewModels = BackCameraPreviewQuirk.MODELS;
        String upperModel2 = model.toUpperCase(locale);
        if ((BackCameraPreviewQuirk.MODELS.contains(upperModel2) && characteristics.get(CameraCharacteristics.LENS_FACING).intValue() == 1 ? 1 : 0) != 0) {
            quirks.add(new BackCameraPreviewQuirk());
        }
        // Applies to every Samsung front camera on SDK levels below 33, whatever the model.
        if ((brand.equalsIgnoreCase("SAMSUNG") && Build.VERSION.SDK_INT < 33
                && characteristics.get(CameraCharacteristics.LENS_FACING).intValue() == 0 ? 1 : 0) != 0) {
            quirks.add(new SamsungFrontCameraQuirk());
        }
        Integer hardwareLevel3 = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if ((hardwareLevel3 != null && hardwareLevel3.intValue() == 2 ? 1 : 0) != 0) {
            quirks.add(new LegacySurfaceQuirk());
        }
        Integer hardwareLevel4 = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if ((hardwareLevel4 != null && hardwareLevel4.intValue() == 2 ? 1 : 0) != 0) {
            quirks.add(new LegacyCaptureQuirk());
        }
        Integer hardwareLevel5 = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if ((hardwareLevel5 != null && hardwareLevel5.intValue() == 2 ? 1 : 0) != 0) {
            quirks.add(new LegacyRepeatingQuirk());
        }
        List<String> frontModels = FrontCameraModelQuirk.MODELS;
        String lowerModel = model.toLowerCase(locale);
        int frontMatch = FrontCameraModelQuirk.FRONT_MODELS.contains(lowerModel) && characteristics.get(CameraCharacteristics.LENS_FACING).intValue() == 0 ? 1 : 0;
        boolean contains = FrontCameraModelQuirk.MODELS.contains(model.toLowerCase(locale));
        // Two routes add this quirk: a model in FRONT_MODELS on a front lens, or a model in MODELS
        // with any lens facing.
        if ((frontMatch == 0 && !contains ? 0 : 1) != 0) {
            quirks.add(new FrontCameraModelQuirk());
        }
        List<String> streamModels = BackCameraStreamQuirk.MODELS;
        String lowerModel1 = model.toLowerCase(locale);
        if ((BackCameraStreamQuirk.MODELS.contains(lowerModel1) && characteristics.get(CameraCharacteristics.LENS_FACING).intValue() == 1 ? 1 : 0) != 0) {
            quirks.add(new BackCameraStreamQuirk());
        }
        List<String> frontStreamModels = FrontCameraStreamQuirk.MODELS;
        String lowerModel2 = model.toLowerCase(locale);
        // Adds the quirk only when the lower-cased model is listed and the lens faces front; any
        // other case gives 0.
        if ((!FrontCameraStreamQuirk.MODELS.contains(lowerModel2) || characteristics.get(CameraCharacteristics.LENS_FACING).intValue() != 0 ? 0 : one) != 0) {
            quirks.add(new FrontCameraStreamQuirk());
        }
        // The quirk list is built with 0 as its first argument.
        return new QuirkList(0, quirks);
    }

    public static final long toSp(double value) {
        // The unit bits 4294967296 equal 1 shifted left 32, so a result always has bit 32 set; for
        // example, toSp(1) gives 0x13F800000, the float bits of 1.0 with that unit bit above them.
        return packTextUnit((float) value, 4294967296L);
    }

    public static final long toSp(int value) {
        return packTextUnit(value, 4294967296L);
    }

    public static final boolean isUnspecified(long unit) {
        UnitKind[] kinds = UnitKinds.VALUES;
        // A value counts as unspecified when bits 32 to 39 are all zero, whatever the float in the
        // low 32 bits holds; results of toSp never count as unspecified.
        return (unit & 0xff00000000L) == 0L;
    }

    // Alternates the characters of both strings; the first may be one longer.
    public static String interleave(String first, String second) {
        int difference = first.length() - second.length();
        // The first string may be as long as the second or one character longer; any other
        // difference throws, so "ab" with "abc" fails.
        if (difference < 0 || difference > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        int length = first.length();
        int capacity = second.length() + length;
        StringBuilder builder = new StringBuilder(capacity);
        // Example: "abc" and "de" give "adbec"; the last character of the first string has no
        // partner and goes in alone.
        for (int index = 0; index < first.length(); index++) {
            builder.append(first.charAt(index));
            if (second.length() > index) {
                builder.append(second.charAt(index));
            }
        }
        return builder.toString();
    }

    // Unit type in the high bits, float value in the low 32 bits.
    public static final long packTextUnit(float value, long unitType) {
        // The float is masked to 32 bits before the OR, so a negative float's sign cannot spread
        // into the unit bits.
        long packed = unitType | Float.floatToIntBits(value) & 0xffffffffL;
        UnitKind[] kinds = UnitKinds.VALUES;
        return packed;
    }

    public static final LinearMeasurePolicy linearMeasurePolicy(int orientation, Lambda5 arrangement, float spacing, CrossAlignment crossAlignment) {
        // Checks orientation and arrangement before building; the cross-axis size check always
        // receives the constant 1.
        EnumChecks.checkPresent("orientation", orientation);
        NullChecks.checkParameter("arrangement", arrangement);
        EnumChecks.checkPresent("crossAxisSize", 1);
        return new LinearMeasurePolicy(orientation, arrangement, spacing, crossAlignment);
    }

    // Binary search over anchors; negative locations are counted from the end.
    public static final int searchAnchors(ArrayList anchors, int location, int size) {
        // Binary search over anchors sorted by resolved location; the search is correct only if
        // they stay sorted once negative locations have size added.
        int high = anchors.size() - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            int anchorLocation = ((SlotAnchor) anchors.get(mid)).location;
            // A negative location is counted from the end, for example -1 with size 10 resolves to
            // 9.
            if (anchorLocation < 0) {
                anchorLocation += size;
            }
            // Only the sign of the comparison is used; below zero moves the search right, zero
            // returns the index, and above zero moves it left.
            int comparison = NullChecks.compare(anchorLocation, location);
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            if (comparison <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        low++;
        // On a miss, returns minus one minus the insertion point; for example, resolved locations
        // [2, 5, 9] searched for 7 end with low 2 and return -3.
        return -low;
    }

    public static final UiModifier semantics(UiModifier modifier, boolean mergeDescendants, Lambda1 properties) {
        NullChecks.checkParameter("<this>", modifier);
        NullChecks.checkParameter("properties", properties);
        // Puts the semantics modifier after the receiver with then, so it applies after whatever
        // the receiver already holds.
        return modifier.then(new SemanticsModifier(mergeDescendants, properties, androidx.compose.ui.platform.w1_2.a_5));
    }

    public static int smear(int hash) {
        // Multiplies by a constant, rotates left 15 bits and multiplies by a second constant,
        // keeping only the low 32 bits each time; equal inputs always give equal results.
        return (int) (Integer.rotateLeft((int) (hash * -862048943L), 15) * 461845907L);
    }

    public static final long timesScaleFactor(long size, long scaleFactor) {
        float width = SizeValues.width(size);
        long unspecified = ScaleFactorValues.UNSPECIFIED;
        int one = 1;
        // A scale factor equal to ScaleFactorValues.UNSPECIFIED throws IllegalStateException
        // instead of scaling by meaningless bits.
        if ((scaleFactor != unspecified ? 1 : 0) == 0) {
            throw new IllegalStateException("ScaleFactor is unspecified".toString());
        }
        // The x scale sits in the high 32 bits and the y scale in the low 32, as packScaleFactor
        // lays them out; for example, size 10 by 4 with packScaleFactor(2, 0.5) gives 20 by 2.
        float scaledWidth = Float.intBitsToFloat((int) (scaleFactor >> 32)) * width;
        float height = SizeValues.height(size);
        if ((scaleFactor == unspecified ? 0 : one) == 0) {
            throw new IllegalStateException("ScaleFactor is unspecified".toString());
        }
        return SizeFactory.make(scaledWidth, Float.intBitsToFloat((int) (scaleFactor & 0xffffffffL)) * height);
    }

    public static int ordinalToCode(int ordinal) {
        // Ordinals 0 to 13 map to ordinal plus one, so 0 gives 1 and 13 gives 14; any other
        // ordinal, negatives included, gives 0.
        switch (ordinal) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            default:
                return 0;
        }
    }

    public static void addSuppressed(Throwable target, Throwable suppressed) {
        try {
            // The call goes through reflection, so any failure, including a missing method, is
            // swallowed and target stays unchanged.
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(target, suppressed);
        } catch (Exception e) {
            // not available on this platform
        }
    }

    public static final long packScaleFactor(float scaleX, float scaleY) {
        long x = Float.floatToIntBits(scaleX);
        // scaleY is masked to 32 bits so its sign cannot spread over scaleX in the high word.
        long packed = Float.floatToIntBits(scaleY) & 0xffffffffL | x << 32;
        int marker = ScaleFactorValues.CLASS_MARKER;
        return packed;
    }

    public static final long packFloatAndFlag(float value, boolean flag) {
        // The float goes in the high 32 bits and the flag as 0 or 1 in the low 32 bits.
        return (flag ? 1L : 0L) & 0xffffffffL | (long) Float.floatToIntBits(value) << 32;
    }

    // Groups are stored as five ints each; the second holds the flags and node count.
    public static final boolean containsMark(int[] groups, int index) {
        // Group index i uses ints 5i to 5i+4; int 5i+1 keeps the node count in bits 0 to 25 and
        // flags in bits 26 and above, and bit 26 is the one tested here.
        return (groups[index * 5 + 1] & 0x4000000) != 0;
    }

    public static final int groupSize(int[] groups, int index) {
        // Int 5i+3 holds the group size that updateGroupSize stores.
        return groups[index * 5 + 3];
    }

    public static final boolean hasAux(int[] groups, int index) {
        // Bit 28 of the flags int is tested here; it is also one of the bits that slotAnchor
        // counts.
        return (groups[index * 5 + 1] & 0x10000000) != 0;
    }

    public static final boolean isNode(int[] groups, int index) {
        // Bit 30 of the flags int is tested here; it is also counted by slotAnchor.
        return (groups[index * 5 + 1] & 0x40000000) != 0;
    }

    public static final int anchorIndex(ArrayList anchors, int location, int size) {
        // A hit keeps its index, and a miss becomes the insertion point; for example, -3 becomes
        // 2.
        int found = searchAnchors(anchors, location, size);
        if (found < 0) {
            found++;
            found = -found;
        }
        return found;
    }

    public static final int nodeCount(int[] groups, int index) {
        // The mask keeps bits 0 to 25, so the flag bits never leak into the count.
        return groups[index * 5 + 1] & 0x3ffffff;
    }

    public static final int slotAnchor(int[] groups, int index) {
        int offset = index * 5;
        int dataAnchor = groups[offset + 4];
        // Adds to the stored anchor in int 5i+4 the number of set bits among flag bits 28 to 30;
        // for example, bits 28 and 30 set give 5 after the shift, so 2 is added.
        return bitCount(groups[offset + 1] >> 28) + dataAnchor;
    }

    public static final void updateGroupSize(int index, int size, int[] groups) {
        // A negative size fails the runtime check before anything is stored.
        SlotChecks.runtimeCheck(size >= 0);
        groups[index * 5 + 3] = size;
    }

    public static final void updateNodeCount(int index, int count, int[] groups) {
        // The count must fit in bits 0 to 25, and the upper bound 67108863 is that mask's value.
        SlotChecks.runtimeCheck(count >= 0 && count < 67108863);
        int offset = index * 5 + 1;
        // Keeps the six top flag bits and replaces only the count bits below them.
        groups[offset] = count | groups[offset] & 0xfc000000;
    }

    public static void buildShortClassTag(androidx.lifecycle.c0_2 owner, StringBuilder builder) {
        if (owner == null) {
            // A null owner is written as the text "null" and nothing else.
            builder.append("null");
        } else {
            String simpleName = owner.getClass().getSimpleName();
            // An empty simple name, as with anonymous classes, falls back to the full class name.
            if (simpleName.length() <= 0) {
                simpleName = owner.getClass().getName();
                // The character code 46 is '.', so only the part after the last dot is kept; a
                // name with no dot, or a dot only at index 0, stays whole.
                int lastIndexOf = simpleName.lastIndexOf(46);
                if (lastIndexOf > 0) {
                    lastIndexOf++;
                    simpleName = simpleName.substring(lastIndexOf);
                }
            }
            builder.append(simpleName);
            builder.append('{');
            // The name is followed by an opening brace and the object's identity hash in hex,
            // which tells apart instances of the same class.
            builder.append(Integer.toHexString(System.identityHashCode(owner)));
        }
    }

    // Number of set bits in a three-bit value.
    public static final int bitCount(int bits) {
        int count = 2;
        switch (bits) {
            case 0:
                count = 0;
                break;
            case 1:
            case 2:
            case 4:
                count = 1;
                break;
            case 3:
            case 5:
            case 6:
                break;
            default:
                count = 3;
                break;
        }
        return count;
    }

    public static final SafeNavController findSafeNavController(androidx.fragment.app.p_2 fragment) {
        NullChecks.checkReceiver("$this$findSafeNavController", fragment);
        // The view model comes from the fragment's own ViewModelStore, so repeated calls for the
        // same fragment share one NavigationViewModel instance.
        return new SafeNavController(NavigationExtensions.findNavController(fragment),
                new ViewModelProvider(fragment.getViewModelStore(), fragment.getDefaultViewModelProviderFactory(),
                fragment.getDefaultViewModelCreationExtras()).get(NavigationViewModel.class));
    }

    public static final JobId generationalId(JobSpec spec) {
        NullChecks.checkParameter("<this>", spec);
        // The id pairs the spec's id with its generation, so two generations of one spec give
        // different ids.
        return new JobId(spec.id, spec.generation);
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        // Only checks that response is non-null; the response itself is not used.
        NullChecks.checkParameter("response", response);
    }

    @Override
    public boolean isReady() {
        // The sample-source methods keep no state: this one always reports ready, checkError does
        // nothing, and skip always returns 0.
        return true;
    }

    @Override
    public void checkError() {
    }

    @Override
    public int skip(long positionUs) {
        return 0;
    }

    @Override
    public int read(androidx.appcompat.widget.m_2 formatHolder, DecodeBuffer buffer, int flags) {
        // Does not read from formatHolder; every call writes the same flag value into the buffer
        // and returns the same result.
        buffer.flags = 4;
        return -4;
    }

    @Override
    public Object convert(IBinder binder) {
        int marker = AppUpdateServiceStub.CLASS_MARKER;
        AppUpdateService service;
        // A null binder gives a null service.
        if (binder == null) {
            service = null;
        } else {
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
            // When the binder lives in the same process, queryLocalInterface returns the service
            // object itself; otherwise calls go through a proxy that wraps the binder.
            service = queryLocalInterface instanceof AppUpdateService ? (AppUpdateService) queryLocalInterface : new AppUpdateServiceProxy(binder);
        }
        return service;
    }

    @Override
    public Object create(ComponentLookup container) {
        // Each call builds a new factory around the container's provider of reporter settings.
        return new ErrorReporter.Factory(container.getProvider(ReporterSettings.class));
    }

    // Replaces each "%s" with the next argument; leftover arguments are appended in brackets.
    public static String lenientFormat(String template, Object... args) {
        int argIndex = 0;
        int index = 0;
        int length;
        while (true) {
            // The first pass replaces each argument with its string form inside args, so an array
            // that the caller passed in directly is changed in place.
            length = args.length;
            if (index >= length) {
                break;
            }
            Object arg = args[index];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    // When toString throws, the exception is logged as a warning and the
                    // argument's class name and identity hash make up the fallback text.
                    String objectName = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(objectName), e);
                    // The argument becomes a text that ends with the exception's class name and a
                    // '>'.
                    arg = com.google.android.gms.internal.mlkit_vision_barcode_bundled.s6_2.e("<", objectName, " threw ")
                            .append(e.getClass().getName()).append(">").toString();
                }
            }
            args[index] = arg;
            index++;
        }
        int templateLength = template.length();
        // The buffer is sized to the template plus 16 characters for each argument.
        StringBuilder builder = new StringBuilder(templateLength + length * 16);
        int templateStart = 0;
        int argCount;
        while (true) {
            argCount = args.length;
            if (argIndex >= argCount) {
                break;
            }
            // Placeholders are filled in order and the loop stops when the arguments or the "%s"
            // occurrences run out; for example, ("a %s b %s", 1) gives "a 1 b %s".
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[argIndex]);
            templateStart = placeholderStart + 2;
            argIndex++;
        }
        builder.append(template, templateStart, template.length());
        // Arguments with no placeholder left go in a bracketed list; for example, ("x %s", 1, 2,
        // null) gives "x 1 [2, null]".
        if (argIndex < argCount) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                builder.append(", ");
                builder.append(args[rest]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}

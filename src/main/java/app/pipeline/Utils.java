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
 * Static helpers. The class also implements several callback and source interfaces with fixed
 * behaviour and holds no instance state, so the shared instances below behave alike.
 */
public class Utils implements SampleSource, BinderConverter, TransferListener, ComponentCreator, ResultCallback, TaskListener, ResponseListener {
    public static Holder holder;
    public static final Utils INSTANCE = new Utils();
    public static final Selector SELECTOR = new Selector(0);
    public static final DefaultListener DEFAULT_LISTENER = new DefaultListener(1);
    public static final Utils EMPTY = new Utils();
    public static final int[] ATTRS_NAME_ID_TAG = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    public static final int[] ATTRS_NAME_TAG = {android.R.attr.name, android.R.attr.tag};
    public static final int[] ATTRS_COLOR_ALPHA_LSTAR = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, R.attr.lStar};
    public static final int[] ATTRS_FONT_PROVIDER = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily};
    public static final int[] ATTRS_FONT = {android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
    public static final int[] ATTRS_GRADIENT = {android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX, android.R.attr.endY};
    public static final int[] ATTRS_COLOR_OFFSET = {android.R.attr.color, android.R.attr.offset};
    public static final Utils DEFAULT = new Utils();
    public static final Utils SHARED = new Utils();

    public Utils() {
    }

    // Collects the camera quirks that apply to this device and camera.
    public static QuirkList cameraQuirks(CharacteristicsWrapper characteristics) {
        ArrayList quirks = new ArrayList<>();
        Integer hardwareLevel = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        int one = 1;
        // Hardware level 2 is the legacy level. A missing level adds none of the legacy quirks.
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
        // Case is changed with Locale.US so that a user locale such as Turkish cannot alter
        // letters like 'i' and break matching.
        if (devices.contains(device.toLowerCase(locale))) {
            quirks.add(new DeviceListQuirk());
        }
        Integer hardwareLevel2 = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if ((hardwareLevel2 != null && hardwareLevel2.intValue() == 2 ? 1 : 0) != 0) {
            quirks.add(new LegacyCharacteristicsQuirk(characteristics));
        }
        List<String> backModels = BackCameraModelQuirk.MODELS;
        String model = Build.MODEL;
        // This list is matched against the upper-cased model, while the later lists use the
        // lower-cased one. Entries must be stored in the matching case.
        String upperModel = model.toUpperCase(locale);
        // Lens facing 1 is the back camera and 0 the front, so this quirk only applies to the back
        // lens.
        if ((BackCameraModelQuirk.MODELS.contains(upperModel) && characteristics.get(CameraCharacteristics.LENS_FACING).intValue() == 1 ? 1 : 0) != 0) {
            quirks.add(new BackCameraModelQuirk());
        }
        List<String> captureModels = BackCameraCaptureQuirk.MODELS;
        String upperModel1 = model.toUpperCase(locale);
        if ((BackCameraCaptureQuirk.MODELS.contains(upperModel1) && characteristics.get(CameraCharacteristics.LENS_FACING).intValue() == 1 ? 1 : 0) != 0) {
            quirks.add(new BackCameraCaptureQuirk());
        }
        String brand = Build.BRAND;
        // Applies when the brand and model together match any one of the three listed pairs. Both
        // comparisons ignore case.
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
        // Applies only below API level 33 and only to the front lens.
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
        // Added either for a model in FRONT_MODELS on its front lens, or for a model in MODELS
        // whatever the lens.
        int frontMatch = FrontCameraModelQuirk.FRONT_MODELS.contains(lowerModel) && characteristics.get(CameraCharacteristics.LENS_FACING).intValue() == 0 ? 1 : 0;
        boolean contains = FrontCameraModelQuirk.MODELS.contains(model.toLowerCase(locale));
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
        // The condition reads inverted: the quirk is added only when the model is listed and the
        // lens faces front.
        if ((!FrontCameraStreamQuirk.MODELS.contains(lowerModel2) || characteristics.get(CameraCharacteristics.LENS_FACING).intValue() != 0 ? 0 : one) != 0) {
            quirks.add(new FrontCameraStreamQuirk());
        }
        return new QuirkList(0, quirks);
    }

    public static final int getColumnIndexOrThrow(Cursor cursor, String name) {
        NullChecks.checkParameter("c", cursor);
        int columnIndex = cursor.getColumnIndex(name);
        if (columnIndex < 0) {
            // Retries with the name in backticks, the form a column takes when its name was quoted
            // in the query.
            columnIndex = cursor.getColumnIndex("`" + name + "`");
            if (columnIndex < 0) {
                columnIndex = -1;
            }
        }
        if (columnIndex >= 0) {
            return columnIndex;
        }
        String available = "unknown";
        // The column list is only needed for the message. If listing fails, the message says
        // "unknown" and the same exception is still thrown.
        try {
            String[] columnNames = cursor.getColumnNames();
            NullChecks.checkExpression("c.columnNames", columnNames);
            available = ArrayUtils.joinToString(columnNames);
        } catch (Exception e) {
            // the column list is only used for the message
        }
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + available);
    }

    public static final long toSp(double value) {
        // 4294967296 is 1L << 32, the unit type this method packs. For example, toSp(16) gives
        // 0x1_4180_0000.
        return packTextUnit((float) value, 4294967296L);
    }

    public static final long toSp(int value) {
        return packTextUnit(value, 4294967296L);
    }

    public static final boolean isUnspecified(long unit) {
        UnitKind[] kinds = UnitKinds.VALUES;
        // Unspecified means bits 32 to 39, where packTextUnit places the unit type, are all zero.
        // The float part is ignored.
        return (unit & 0xff00000000L) == 0L;
    }

    // Alternates the characters of both strings; the first may be one longer.
    public static String interleave(String first, String second) {
        int difference = first.length() - second.length();
        // The first string must be as long as the second or exactly one character longer. Anything
        // else throws.
        if (difference < 0 || difference > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        int length = first.length();
        int capacity = second.length() + length;
        StringBuilder builder = new StringBuilder(capacity);
        // For example, "ace" and "bd" give "abcde", and two empty strings give "".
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
        // The mask stops a negative float's sign extension from overwriting the unit bits. Without
        // it, -1f (0xBF800000) would set every high bit.
        long packed = unitType | Float.floatToIntBits(value) & 0xffffffffL;
        UnitKind[] kinds = UnitKinds.VALUES;
        return packed;
    }

    public static final LinearMeasurePolicy linearMeasurePolicy(int orientation, Lambda5 arrangement, float spacing, CrossAlignment crossAlignment) {
        EnumChecks.checkPresent("orientation", orientation);
        NullChecks.checkParameter("arrangement", arrangement);
        EnumChecks.checkPresent("crossAxisSize", 1);
        return new LinearMeasurePolicy(orientation, arrangement, spacing, crossAlignment);
    }

    // Binary search over anchors; negative locations are counted from the end.
    public static final int searchAnchors(ArrayList anchors, int location, int size) {
        int high = anchors.size() - 1;
        int low = 0;
        while (low <= high) {
            // Operator precedence makes this (low + high) >>> 1, and the unsigned shift keeps the
            // midpoint correct even if the sum overflows int.
            int mid = low + high >>> 1;
            int anchorLocation = ((SlotAnchor) anchors.get(mid)).location;
            // A negative stored location counts back from size, so with size 20 a location of -3
            // compares as 17. The list must be sorted by these adjusted values.
            if (anchorLocation < 0) {
                anchorLocation += size;
            }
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
        // On a miss this returns -(insertion point + 1), as Arrays.binarySearch does, so insertion
        // point 2 gives -3.
        low++;
        return -low;
    }

    public static final UiModifier semantics(UiModifier modifier, boolean mergeDescendants, Lambda1 properties) {
        NullChecks.checkParameter("<this>", modifier);
        NullChecks.checkParameter("properties", properties);
        return modifier.then(new SemanticsModifier(mergeDescendants, properties, androidx.compose.ui.platform.w1_2.a_5));
    }

    public static int smear(int hash) {
        return (int) (Integer.rotateLeft((int) (hash * -862048943L), 15) * 461845907L);
    }

    public static final long timesScaleFactor(long size, long scaleFactor) {
        float width = SizeValues.width(size);
        long unspecified = ScaleFactorValues.UNSPECIFIED;
        int one = 1;
        if ((scaleFactor != unspecified ? 1 : 0) == 0) {
            throw new IllegalStateException("ScaleFactor is unspecified".toString());
        }
        // The high 32 bits are the x scale and the low 32 bits the y scale. With 2f and 0.5f, a
        // 100 by 40 size becomes 200 by 20.
        float scaledWidth = Float.intBitsToFloat((int) (scaleFactor >> 32)) * width;
        float height = SizeValues.height(size);
        if ((scaleFactor == unspecified ? 0 : one) == 0) {
            throw new IllegalStateException("ScaleFactor is unspecified".toString());
        }
        return SizeFactory.make(scaledWidth, Float.intBitsToFloat((int) (scaleFactor & 0xffffffffL)) * height);
    }

    public static final BuildingInstructionModel toDownloadModel(BuildingInstructionDto dto) throws PlainIoException {
        NullChecks.checkParameter("<this>", dto);
        // File name, size, thumbnail URL and download URL are all required. Missing any of them
        // throws PlainIoException.
        if (dto.getFilename() != null && dto.getFileSize() != null) {
            ImageResponse thumbnail = dto.getThumbnail();
            if ((thumbnail != null ? thumbnail.getUrl() : null) != null && dto.getUrl() != null) {
                String filename = dto.getFilename();
                int fileSize = dto.getFileSize();
                Uri thumbnailUrl = dto.getThumbnail().getUrl();
                Uri url = dto.getUrl();
                return new BuildingInstructionModel(fileSize, thumbnailUrl, url, filename);
            }
        }
        throw new PlainIoException();
    }

    public static final SectionModel toDataModel(HubCampaignResponse dto) throws PlainIoException {
        if (dto.getId() == null || dto.getTitle() == null || dto.getSubtitle() == null) {
            throw new PlainIoException();
        }
        UUID id;
        try {
            // An id that is not a UUID is reported as PlainIoException, the same as a missing
            // field.
            id = UUID.fromString(dto.getId());
        } catch (IllegalArgumentException e) {
            throw new PlainIoException();
        }
        NullChecks.checkExpression("id", id);
        String title = dto.getTitle();
        String subtitle = dto.getSubtitle();
        return new SectionModel(id, title, subtitle);
    }

    public static final SectionModel toUuidModel(HubCampaignResponse hubCampaignResponse) {
        // Any invalid response gives null instead of an exception.
        SectionModel model = null;
        try {
            model = toDataModel(hubCampaignResponse);
        } catch (PlainIoException e) {
            // invalid data yields null
        }
        return model;
    }

    public static final HubCampaignSubSection toUuidModelOrNull(HubSubSectionResponse dto) throws PlainIoException {
        String id = dto.getId();
        boolean enabledByDefault = true;
        // Throws, and does not return null, when the id is null or empty or any of the three
        // thumbnail states is missing.
        if ((id != null && id.length() != 0 ? 0 : 1) != 0 || dto.getThumbnail() == null || dto.getThumbnail().getDisabled() == null || dto.getThumbnail().getSelected() == null
                || dto.getThumbnail().getUnselected() == null) {
            throw new PlainIoException();
        }
        String sectionId = dto.getId();
        Uri disabled = Uri.parse(dto.getThumbnail().getDisabled());
        Uri selected = Uri.parse(dto.getThumbnail().getSelected());
        Uri unselected = Uri.parse(dto.getThumbnail().getUnselected());
        Boolean enabled = dto.getEnabled();
        // A missing enabled flag counts as enabled.
        boolean isEnabled = enabled != null ? enabled.booleanValue() : enabledByDefault;
        NullChecks.checkExpression("parse(thumbnail.disabled)", disabled);
        NullChecks.checkExpression("parse(thumbnail.selected)", selected);
        NullChecks.checkExpression("parse(thumbnail.unselected)", unselected);
        return new HubCampaignSubSection(sectionId, isEnabled, disabled, selected, unselected, false);
    }

    public static final InspirationalBuildModel toThumbnailModel(InspirationalBuildDto dto) throws PlainIoException {
        NullChecks.checkParameter("<this>", dto);
        if (dto.getName() != null) {
            ImageResponse thumbnail = dto.getThumbnail();
            if ((thumbnail != null ? thumbnail.getUrl() : null) != null && dto.getDescription() != null && dto.getImages() != null) {
                Iterable<ImageResponse> images = (Iterable) dto.getImages();
                ArrayList uris = new ArrayList<>();
                for (ImageResponse image : images) {
                    Uri uri = image.getUrl();
                    if (uri != null) {
                        uris.add(uri);
                    }
                }
                // Images without a URL are skipped, and at least one usable URL is required or
                // this throws.
                if (!uris.isEmpty()) {
                    String name = dto.getName();
                    Uri thumbnailUrl = dto.getThumbnail().getUrl();
                    String description = dto.getDescription();
                    Iterable<ImageResponse> images1 = (Iterable) dto.getImages();
                    ArrayList imageUris = new ArrayList<>();
                    for (ImageResponse image : images1) {
                        Uri imageUri = image.getUrl();
                        if (imageUri != null) {
                            imageUris.add(imageUri);
                        }
                    }
                    return new InspirationalBuildModel(thumbnailUrl, name, description, imageUris);
                }
            }
        }
        throw new PlainIoException();
    }

    public static final LanviNix toAlbumModel(InactiveLanviNixData dto) throws PlainIoException {
        String id = dto.getId();
        // An empty id counts as missing.
        if ((id != null && id.length() != 0 ? 0 : 1) != 0 || dto.getTitle() == null || dto.getImageUrl() == null) {
            throw new PlainIoException();
        }
        UUID uuid;
        try {
            uuid = UUID.fromString(dto.getId());
        } catch (IllegalArgumentException e) {
            throw new PlainIoException();
        }
        String title = dto.getTitle();
        Uri imageUrl = dto.getImageUrl();
        NullChecks.checkExpression("id", uuid);
        // Inactive challenges get a count of 0 and a false flag.
        return new LanviNix(0, imageUrl, title, uuid, false);
    }

    public static final ProfileColor toColorScheme(ColorPalette palette) {
        ProfileColor profileColor;
        // A null palette or any missing colour falls back to the default as a whole, never mixing
        // default and given colours.
        if (palette != null && palette.getPrimary() != null && palette.getSecondary() != null && palette.getAccent() != null && palette.getBorder() != null) {
            String primary = palette.getPrimary();
            String secondary = palette.getSecondary();
            String accent = palette.getAccent();
            String border = palette.getBorder();
            // The third colour is fixed and never read from the palette.
            profileColor = new ProfileColor(primary, secondary, "B2ECFF", accent, border);
        } else {
            Parcelable.Creator<ProfileColor> creator = ProfileColor.CREATOR;
            profileColor = ProfileColor.DEFAULT_CALLBACK;
        }
        return profileColor;
    }

    public static Class wrap(Class cls) {
        if (cls == Integer.TYPE) {
            return Integer.class;
        }
        if (cls == Float.TYPE) {
            return Float.class;
        }
        if (cls == Byte.TYPE) {
            return Byte.class;
        }
        if (cls == Double.TYPE) {
            return Double.class;
        }
        if (cls == Long.TYPE) {
            return Long.class;
        }
        if (cls == Character.TYPE) {
            return Character.class;
        }
        if (cls == Boolean.TYPE) {
            return Boolean.class;
        }
        if (cls == Short.TYPE) {
            return Short.class;
        }
        // Primitive types map to their wrapper classes. Every other class, wrappers included, is
        // returned unchanged.
        return cls == Void.TYPE ? Void.class : cls;
    }

    public static int ordinalToCode(int ordinal) {
        // Ordinals 0 to 13 map to 1 to 14. Any other value, including a negative one, maps to 0.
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

    // Replaces each "%s" with the next argument; leftover arguments are appended in brackets.
    public static String lenientFormat(String template, Object... args) {
        int argIndex = 0;
        int index = 0;
        int length;
        while (true) {
            length = args.length;
            if (index >= length) {
                break;
            }
            Object arg = args[index];
            if (arg == null) {
                arg = "null";
            } else {
                // A toString that throws is logged and replaced by a marker naming the object and
                // the exception class, so formatting never fails on a bad argument.
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String objectName = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(objectName), e);
                    arg = com.google.android.gms.internal.mlkit_vision_barcode_bundled.s6_2.e("<", objectName, " threw ")
                            .append(e.getClass().getName()).append(">").toString();
                }
            }
            // Each argument is replaced by its string in the caller's array, so the array passed
            // in is changed.
            args[index] = arg;
            index++;
        }
        int templateLength = template.length();
        // Reserves 16 characters per argument as a size estimate, and the builder still grows if
        // needed.
        StringBuilder builder = new StringBuilder(templateLength + length * 16);
        int templateStart = 0;
        int argCount;
        while (true) {
            argCount = args.length;
            if (argIndex >= argCount) {
                break;
            }
            // Placeholders beyond the last argument stay as a literal "%s", so ("%s + %s", 1)
            // gives "1 + %s".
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
        // Leftover arguments go in brackets, so ("x", 1, 2) gives "x [1, 2]".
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

    public static void addSuppressed(Throwable target, Throwable suppressed) {
        try {
            // The method is looked up reflectively, so this also runs where Throwable lacks
            // addSuppressed. Any failure silently drops the suppressed exception.
            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(target, suppressed);
        } catch (Exception e) {
            // not available on this platform
        }
    }

    public static boolean objectsEqual(Object first, Object second) {
        boolean equal = true;
        if (first != second) {
            // Two nulls are equal through the identity check, and null against non-null is
            // unequal. Otherwise the first object's equals decides.
            if (first != null) {
                if (!first.equals(second)) {
                    return false;
                }
            } else {
                equal = false;
            }
        }
        return equal;
    }

    public static final long packScaleFactor(float scaleX, float scaleY) {
        long x = Float.floatToIntBits(scaleX);
        // Uses the layout timesScaleFactor reads: x in the high 32 bits and y in the low 32.
        // packScaleFactor(2f, 0.5f) is 0x40000000_3F000000. Masking y keeps a negative y from
        // overwriting x.
        long packed = Float.floatToIntBits(scaleY) & 0xffffffffL | x << 32;
        int marker = ScaleFactorValues.CLASS_MARKER;
        return packed;
    }

    public static final long packFloatAndFlag(float value, boolean flag) {
        // The float bits go in the high word and the flag in bit 0.
        return (flag ? 1L : 0L) & 0xffffffffL | (long) Float.floatToIntBits(value) << 32;
    }

    // Groups are stored as five ints each; the second holds the flags and node count.
    public static final boolean containsMark(int[] groups, int index) {
        // Bit 26 of the second int.
        return (groups[index * 5 + 1] & 0x4000000) != 0;
    }

    public static final int groupSize(int[] groups, int index) {
        // The fourth int of a group is its size, as written by updateGroupSize.
        return groups[index * 5 + 3];
    }

    public static final boolean hasAux(int[] groups, int index) {
        // Bit 28 of the second int.
        return (groups[index * 5 + 1] & 0x10000000) != 0;
    }

    public static final boolean isNode(int[] groups, int index) {
        // Bit 30 of the second int.
        return (groups[index * 5 + 1] & 0x40000000) != 0;
    }

    public static final int anchorIndex(ArrayList anchors, int location, int size) {
        int found = searchAnchors(anchors, location, size);
        // Turns a miss back into its insertion point, so -3 becomes 2. The result is an index from
        // 0 to anchors.size().
        if (found < 0) {
            found++;
            found = -found;
        }
        return found;
    }

    public static final int nodeCount(int[] groups, int index) {
        // The low 26 bits of the second int hold the node count, and the six bits above them hold
        // flags.
        return groups[index * 5 + 1] & 0x3ffffff;
    }

    public static final int slotAnchor(int[] groups, int index) {
        int offset = index * 5;
        int dataAnchor = groups[offset + 4];
        // Each of bits 28 to 30 set in the second int adds one slot ahead of the group's data, so
        // the anchor shifts by their count. With bits 28 and 30 set, the int shifted right by 28
        // is 5, which has two bits set, so a stored anchor of 10 becomes 12.
        return bitCount(groups[offset + 1] >> 28) + dataAnchor;
    }

    public static final LanviNix toActiveChallengeModel(ActiveLanviNixResponse response) throws PlainIoException {
        if (response.getData() != null) {
            String id = response.getData().getId();
            // Requires a contribution count above zero, so a challenge with no contributions
            // throws.
            if ((id != null && id.length() != 0 ? 0 : 1) == 0 && response.getData().getContributionCount() != null && response.getData().getContributionCount().intValue() > 0
                    && response.getData().getTitle() != null && response.getData().getImageUrl() != null) {
                UUID uuid;
                try {
                    uuid = UUID.fromString(response.getData().getId());
                } catch (IllegalArgumentException e) {
                    throw new PlainIoException();
                }
                Integer contributionCount = response.getData().getContributionCount();
                Uri imageUrl = response.getData().getImageUrl();
                String title = response.getData().getTitle();
                NullChecks.checkExpression("id", uuid);
                int count = contributionCount;
                return new LanviNix(count, imageUrl, title, uuid, true);
            }
        }
        throw new PlainIoException();
    }

    public static final LeafContribution toContributionModel(ContributionsData dto) throws PlainIoException {
        // An empty image list throws, but images whose URL is missing are just skipped, so the
        // resulting list may still be empty.
        if (dto.getContributionId() == null || dto.getTitle() == null || dto.getImages() == null || dto.getImages().isEmpty()) {
            throw new PlainIoException();
        }
        UUID id;
        try {
            id = UUID.fromString(dto.getContributionId());
        } catch (IllegalArgumentException e) {
            throw new PlainIoException();
        }
        NullChecks.checkExpression("id", id);
        String title = dto.getTitle();
        String description = dto.getDescription();
        // A missing description becomes an empty string.
        String str = description == null ? "" : description;
        Iterable<ContributionImage> images = (Iterable) dto.getImages();
        ArrayList arrayList = new ArrayList<>();
        for (ContributionImage contributionImage : images) {
            ContributionImageUrls urls = contributionImage.getUrls();
            ImageLink link;
            Uri uri;
            if (urls != null && (link = urls.getImage()) != null) {
                uri = link.getUri();
            } else {
                uri = null;
            }
            if (uri != null) {
                arrayList.add(uri);
            }
        }
        boolean animated;
        // Marked animated only when tagged for GIF presentation and holding more than one image.
        if (dto.getSystemTags() != null && dto.getSystemTags().contains("PreferredPresentationModeGIF")) {
            List<ContributionImage> imageList = dto.getImages();
            animated = true;
            if ((imageList != null ? imageList.size() : 1) <= 1) {
                animated = false;
            }
        } else {
            animated = false;
        }
        AuthorData author = dto.getUserData();
        // The avatar and display name are required, and the user id must parse as a UUID.
        if (author == null || author.getAvatarUrl() == null || author.getDisplayName() == null) {
            throw new PlainIoException();
        }
        UUID authorId;
        try {
            authorId = UUID.fromString(author.getUserId());
        } catch (IllegalArgumentException e) {
            throw new PlainIoException();
        }
        NullChecks.checkExpression("id", authorId);
        Uri avatarUrl = author.getAvatarUrl();
        String displayName = author.getDisplayName();
        AuthorModel authorModel = new AuthorModel(authorId, avatarUrl, displayName);
        String culture = dto.getCulture();
        return new LeafContribution(id, title, str, arrayList, animated, authorModel, culture);
    }

    public static final void updateGroupSize(int index, int size, int[] groups) {
        SlotChecks.runtimeCheck(size >= 0);
        groups[index * 5 + 3] = size;
    }

    public static final void updateNodeCount(int index, int count, int[] groups) {
        // The count must stay below 0x3ffffff (67108863), the largest value the 26-bit field can
        // hold, so that it never spills into the flag bits.
        SlotChecks.runtimeCheck(count >= 0 && count < 67108863);
        int offset = index * 5 + 1;
        // Keeps the top six flag bits and replaces the low 26 bits with the count.
        groups[offset] = count | groups[offset] & 0xfc000000;
    }

    // Removes an identical span on the same range before setting the new one.
    public static void setSpanReplacing(SpannableStringBuilder builder, Object span, int start, int end) {
        for (Object existing : builder.getSpans(start, end, span.getClass())) {
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Only same-class spans with this exact
            // range and flag are removed, so repeated calls do not stack duplicates, while
            // overlapping spans stay.
            if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end && builder.getSpanFlags(existing) == 33) {
                builder.removeSpan(existing);
            }
        }
        builder.setSpan(span, start, end, 33);
    }

    public static void buildShortClassTag(androidx.lifecycle.c0_2 owner, StringBuilder builder) {
        if (owner == null) {
            builder.append("null");
        } else {
            String simpleName = owner.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so this falls back to the part of the
            // full name after the last '.', which is character 46.
            if (simpleName.length() <= 0) {
                simpleName = owner.getClass().getName();
                int lastIndexOf = simpleName.lastIndexOf(46);
                if (lastIndexOf > 0) {
                    lastIndexOf++;
                    simpleName = simpleName.substring(lastIndexOf);
                }
            }
            builder.append(simpleName);
            builder.append('{');
            builder.append(Integer.toHexString(System.identityHashCode(owner)));
        }
    }

    // Number of set bits in a three-bit value.
    public static final int bitCount(int bits) {
        // 3, 5 and 6 keep this starting value of 2, and 5 has two bits set. Any input outside 0 to
        // 6, including 7, counts as 3.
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

    public static boolean areEqual(Object first, Object second) {
        // Gives the same result as objectsEqual. equals is only called on a non-null first
        // argument.
        return first == second || first != null && first.equals(second);
    }

    public static final SafeNavController findSafeNavController(androidx.fragment.app.p_2 fragment) {
        NullChecks.checkReceiver("$this$findSafeNavController", fragment);
        // The navigation view model comes from the fragment's own ViewModelStore, so repeated
        // calls within one fragment share one instance.
        return new SafeNavController(NavigationExtensions.findNavController(fragment),
                new ViewModelProvider(fragment.getViewModelStore(), fragment.getDefaultViewModelProviderFactory(),
                fragment.getDefaultViewModelCreationExtras()).get(NavigationViewModel.class));
    }

    public static final JobId generationalId(JobSpec spec) {
        NullChecks.checkParameter("<this>", spec);
        return new JobId(spec.id, spec.generation);
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        // Only checks that the response is non-null and does nothing else.
        NullChecks.checkParameter("response", response);
    }

    @Override
    public boolean isReady() {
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
        buffer.flags = 4;
        return -4;
    }

    @Override
    public Object convert(IBinder binder) {
        int marker = AppUpdateServiceStub.CLASS_MARKER;
        AppUpdateService service;
        // A null binder gives null, not a proxy.
        if (binder == null) {
            service = null;
        } else {
            // An in-process binder returns its local object directly, while a remote one is
            // wrapped in a proxy that forwards calls. The descriptor must equal the one the
            // service registers.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
            service = queryLocalInterface instanceof AppUpdateService ? (AppUpdateService) queryLocalInterface : new AppUpdateServiceProxy(binder);
        }
        return service;
    }

    @Override
    public Object create(ComponentLookup container) {
        // Each call builds a new factory around the container's ReporterSettings provider.
        return new ErrorReporter.Factory(container.getProvider(ReporterSettings.class));
    }
}

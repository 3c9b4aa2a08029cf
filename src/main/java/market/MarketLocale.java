/*
 * Builds a market either from a code string, checked against the ISO lists, or from a Locale. It
 * stores a lowercase language and an uppercase region, so getCode rebuilds the hyphen form.
 */
package market;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import exceptions.MarketException;

/**
 * A market as a language and a region, written "en-US" (an underscore is accepted too). Two
 * markets are equal when both parts are equal, ignoring case.
 */
public final class MarketLocale {
    public final String language;
    public final String region;

    public MarketLocale(String identifier) {
        // Null becomes an empty array and fails as InvalidIdentifier; "en_us" gives two parts,
        // while "en-US-x" gives three and fails.
        String[] parts = identifier == null ? new String[0] : identifier.split("[-_]");
        if (parts.length != 2 || parts[0].length() != 2 || parts[1].length() != 2) {
            throw new MarketException(MarketException.Type.InvalidIdentifier);
        }
        String language = parts[0].toLowerCase(Locale.ROOT);
        String region = parts[1].toUpperCase(Locale.ROOT);
        // The checks run on the normalized parts, so "EN_us" passes as en and US.
        if (!Arrays.asList(Locale.getISOLanguages()).contains(language)) {
            throw new MarketException(MarketException.Type.InvalidLanguage);
        }
        if (!Arrays.asList(Locale.getISOCountries()).contains(region)) {
            throw new MarketException(MarketException.Type.InvalidRegion);
        }
        this.language = language;
        this.region = region;
    }

    /**
     * No checks here: a Locale with no country gives an empty region, and getCode then returns
     * "en-".
     */
    public MarketLocale(Locale locale) {
        this.language = locale.getLanguage().toLowerCase(Locale.ROOT);
        this.region = locale.getCountry().toUpperCase(Locale.ROOT);
    }

    /** The identifier, for example "en-US". */
    public String getCode() {
        return language + "-" + region;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MarketLocale)) return false;
        MarketLocale that = (MarketLocale) other;
        return language.equalsIgnoreCase(that.language) && region.equalsIgnoreCase(that.region);
    }

    @Override
    public int hashCode() {
        // Hashes the case-normalized parts, so markets that are equal ignoring case share a hash.
        return Objects.hash(language.toLowerCase(Locale.ROOT), region.toUpperCase(Locale.ROOT));
    }

    @Override
    public String toString() {
        return getCode();
    }
}

package saman.zamani.persiandate;

/**
 * Stand-in for PersianDateFormat (com.github.samanzamani:PersianDate): formats a PersianDate by a
 * pattern in which Y is the year, m the month, d the day, H the hour (0-23) and i the minute, all
 * but the year with two digits; any other character is written as it is.
 */
public class PersianDateFormat {

    private final String pattern;

    public PersianDateFormat(String pattern) {
        this.pattern = pattern;
    }

    public String format(PersianDate date) {
        StringBuilder sb = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            switch (c) {
                case 'Y': sb.append(date.getShYear()); break;
                case 'm': sb.append(twoDigits(date.getShMonth())); break;
                case 'd': sb.append(twoDigits(date.getShDay())); break;
                case 'H': sb.append(twoDigits(date.getHour())); break;
                case 'i': sb.append(twoDigits(date.getMinute())); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String twoDigits(int value) {
        return (value < 10 ? "0" : "") + value;
    }
}

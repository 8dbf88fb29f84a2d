/*
 * Holds the seven voucher fields as a value. The accessors return them, and equals, hashCode and
 * toString all cover the same seven fields, so two rows with the same values are interchangeable
 * in sets, maps and list diffs. Null is allowed in every field and is handled the same way
 * throughout.
 */
package com.talvabex.app.travipay.activity.voucher;

import com.talvabex.core.model.Price;

import java.util.Date;

/**
 * Immutable voucher row. The arguments are stored as given, with no null checks: the server may
 * leave the validity date, the code or the price out.
 */
abstract class $AutoValue_VoucherItem extends VoucherItem {
  private final String id;
  private final Date date;
  private final String code;
  private final Price price;
  private final String type;
  private final String title;
  private final Date updated;

  $AutoValue_VoucherItem(
      String id,
      Date date,
      String code,
      Price price,
      String type,
      String title,
      Date updated) {
    this.id = id;
    this.date = date;
    this.code = code;
    this.price = price;
    this.type = type;
    this.title = title;
    this.updated = updated;
  }

  @Override
  public String id() {
    return id;
  }

  /**
   * Although deprecated, date is still stored, compared, hashed and printed like the other fields.
   */
  @Deprecated
  @Override
  public Date date() {
    return date;
  }

  @Override
  public String code() {
    return code;
  }

  @Override
  public Price price() {
    return price;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public Date updated() {
    return updated;
  }

  @Override
  public String toString() {
    // A null field prints as "null".
    return "VoucherItem{"
         + "id=" + id + ", "
         + "date=" + date + ", "
         + "code=" + code + ", "
         + "price=" + price + ", "
         + "type=" + type + ", "
         + "title=" + title + ", "
         + "updated=" + updated
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other object is read through its accessors, so any VoucherItem with equal values counts
    // as equal, whatever its concrete class. Date and Price are compared with their own equals.
    if (o instanceof VoucherItem) {
      VoucherItem that = (VoucherItem) o;
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
           && ((this.date == null) ? (that.date() == null) : this.date.equals(that.date()))
           && ((this.code == null) ? (that.code() == null) : this.code.equals(that.code()))
           && ((this.price == null) ? (that.price() == null) : this.price.equals(that.price()))
           && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
           && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
           && ((this.updated == null) ? (that.updated() == null) : this.updated.equals(that.updated()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1 and, for each field in declaration order, multiplies by 1000003 and
    // then XORs in the field's hash, or 0 for null. For example, id "a" (hash 97) gives 1 ×
    // 1000003 = 1000003, and XOR 97 gives 999970. Overflow simply wraps. Equal fields always yield
    // equal hashes, which keeps this consistent with equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : this.id.hashCode();
    h$ *= 1000003;
    h$ ^= (date == null) ? 0 : this.date.hashCode();
    h$ *= 1000003;
    h$ ^= (code == null) ? 0 : this.code.hashCode();
    h$ *= 1000003;
    h$ ^= (price == null) ? 0 : this.price.hashCode();
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : this.type.hashCode();
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : this.title.hashCode();
    h$ *= 1000003;
    h$ ^= (updated == null) ? 0 : this.updated.hashCode();
    return h$;
  }

}

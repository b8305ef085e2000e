// Stand-in for the phone's address book: the contacts provider (com.android.contacts) with the
// contacts put in by the "contact" command, and the contacts app that hands one back to a picker.
package phone;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

public class Contacts extends ContentProvider {

    /** The address book: each contact's name and phone number; its id is its place + 1. */
    static final List<String[]> BOOK = new ArrayList<>();

    /** Adds a contact and returns its URI, the one the contacts app hands back when it is picked. */
    static Uri add(String name, String phone) {
        BOOK.add(new String[]{name, phone});
        return Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(BOOK.size()));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** A contact (contacts/ID: id, name, whether it has a number) or its phone rows (data/phones where contact_id = ?). */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String path = uri.getPath() == null ? "" : uri.getPath();
        if (path.startsWith("/contacts/")) {
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            int id = Integer.parseInt(uri.getLastPathSegment());
            if (id >= 1 && id <= BOOK.size()) {
                String[] contact = BOOK.get(id - 1);
                c.addRow(new Object[]{id, contact[0], contact[1].isEmpty() ? "0" : "1"});
            }
            return c;
        }
        MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER});
        for (int i = 0; i < BOOK.size(); i++) {
            String id = String.valueOf(i + 1);
            if (args == null || args.length == 0 || args[0].equals(id)) {
                c.addRow(new Object[]{id, id, BOOK.get(i)[0], BOOK.get(i)[1]});
            }
        }
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}

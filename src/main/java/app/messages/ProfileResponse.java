package app.messages;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;

/**
 * The driver's work profile as the server keeps it, and why the last save was refused, if it was;
 * the driver's phone, company, car and credit, which side menu blocks show (a bit each), and the
 * address of the driver's photo.
 */
public class ProfileResponse extends Message {
    public String name;
    public String licence;
    public String licenceError;
    public String phone;
    public String company;
    public String car;
    public String plate;
    public String credit;
    public String creditNotification;
    public int blocks;
    /**
     * How the driver's company is reached: its phone, its e-mail and its social links (space-separated).
     */
    public String contactPhone;
    public String contactEmail;
    public String contactLinks;
    /**
     * The address of the driver's photo, or null.
     */
    public String photo;

    public ProfileResponse() {
    }

    public ProfileResponse(String name, String licence, String licenceError) {
        this.name = name;
        this.licence = licence;
        this.licenceError = licenceError;
    }

    @Override
    public int getId() {
        return 962;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeString(name);
        output.writeString(licence);
        output.writeString(licenceError);
        output.writeString(phone);
        output.writeString(company);
        output.writeString(car);
        output.writeString(plate);
        output.writeString(credit);
        output.writeString(creditNotification);
        output.writeInt(blocks);
        output.writeString(contactPhone);
        output.writeString(contactEmail);
        output.writeString(contactLinks);
        output.writeString(photo);
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        name = input.readString();
        licence = input.readString();
        licenceError = input.readString();
        phone = input.readString();
        company = input.readString();
        car = input.readString();
        plate = input.readString();
        credit = input.readString();
        creditNotification = input.readString();
        blocks = input.readInt();
        contactPhone = input.readString();
        contactEmail = input.readString();
        contactLinks = input.readString();
        photo = input.readString();
    }
}

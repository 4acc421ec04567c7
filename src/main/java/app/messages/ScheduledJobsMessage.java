/*
 * Serves as both the request for scheduled jobs and the answer to it, under message id 502. An
 * empty list writes only a zero count. Each job is written as its start time (a long) followed by
 * its address, and readFields reads the count and appends that many jobs in the same order.
 */
package app.messages;

import app.proto.Message;
import app.proto.MessageInput;
import app.proto.MessageOutput;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the driver's scheduled jobs (with none), and the server's answer: when (in milliseconds)
 * and where each starts.
 */
public class ScheduledJobsMessage extends Message {
    public final List<Job> jobs = new ArrayList<>();

    @Override
    public int getId() {
        return 502;
    }

    @Override
    public void writeFields(MessageOutput output) throws IOException {
        output.writeInt(jobs.size());
        for (Job job : jobs) {
            output.writeLong(job.time);
            output.writeString(job.address);
        }
    }

    @Override
    public void readFields(MessageInput input) throws IOException {
        for (int i = input.readInt(); i > 0; i--) {
            // Arguments are evaluated left to right, so the long is read before the string, as
            // they were written.
            jobs.add(new Job(input.readLong(), input.readString()));
        }
    }

    public static class Job {
        public final long time;
        public final String address;

        public Job(long time, String address) {
            this.time = time;
            this.address = address;
        }
    }
}

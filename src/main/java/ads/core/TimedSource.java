package ads.core;

public interface TimedSource {
    void setSample(Sample sample);

    Sample getSample();

    long getTimestamp();
}

namespace java com.st.monitor

service DataListeningService {
	void pushData(1: string data)
}

#!/usr/bin/env bash
# Stand-in for Amazon S3 in tests and tries: starts S3Proxy (filesystem blobstore, aws-v2-or-v4 authorization)
# in the background on 127.0.0.1 and waits until its port answers. A bucket is a folder under FOLDER/data.
# Usage: start.sh [PORT] [FOLDER] [BUCKET]; access key "repository", secret "repository-secret".
# Stop it with: kill "$(cat FOLDER/s3proxy.pid)".
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
port=${1:-18081}
folder=${2:-/tmp/s3proxy}
bucket=${3:-documents}
mkdir -p "$folder/data/$bucket"
folder=$(cd "$folder" && pwd)
if (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; then
	echo "port $port is in use" >&2
	exit 1
fi
mvn -q -B -f "$here/pom.xml" dependency:build-classpath -Dmdep.outputFile="$folder/classpath.txt"
cat > "$folder/s3proxy.properties" <<PROPERTIES
s3proxy.endpoint=http://127.0.0.1:$port
s3proxy.authorization=aws-v2-or-v4
s3proxy.identity=repository
s3proxy.credential=repository-secret
jclouds.provider=filesystem
jclouds.identity=repository
jclouds.credential=repository-secret
jclouds.filesystem.basedir=$folder/data
PROPERTIES
java -cp "$(cat "$folder/classpath.txt")" org.gaul.s3proxy.Main --properties "$folder/s3proxy.properties" \
	> "$folder/s3proxy.log" 2>&1 &
echo $! > "$folder/s3proxy.pid"
for i in $(seq 1 120); do
	if (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; then
		echo "S3Proxy on http://127.0.0.1:$port, bucket $bucket in $folder/data, pid $!"
		exit 0
	fi
	if ! kill -0 $! 2>/dev/null; then
		cat "$folder/s3proxy.log" >&2
		exit 1
	fi
	sleep 0.5
done
echo "S3Proxy did not answer on port $port" >&2
exit 1
